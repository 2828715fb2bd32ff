/*
 * Launches the app with its bundled configuration and checks what the preload leaves in AdRegistry
 * for slots 1002001 and 1006001. It then shows an ad through JobImpl.startVideo and checks the
 * events sent to the script and how the caches are refilled afterwards.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import braravo.AdRegistry;
import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import drarovex.AdWrapper;
import drarovex.MtgBidResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preload, show and reload of the bundled config's rewarded and interstitial slots. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    /**
     * Collects the source names as a set, so order and duplicates in the cache don't matter.
     */
    private static Set<String> sources(List<Adapter> ads) {
        return ads.stream().map(Adapter::source).collect(Collectors.toSet());
    }

    /**
     * kind is the unit-name suffix: for "rv" the head of loadedAds must be pgl_rv at cpm 3.0 and
     * the only MTG bid must be mtg_rv_bid. Every active ad is expected to carry wfSwitch "2".
     */
    private static void assertPreloaded(long slot, String kind) {
        List<Adapter> loaded = AdRegistry.loadedAds.get(slot);
        assertEquals(Set.of("pgl", "mx", "lvp"), sources(loaded));
        assertEquals("pgl_" + kind, loaded.get(0).getAdInfo("").unitId);
        assertEquals(3.0, loaded.get(0).getAdInfo("").cpm, 0);
        List<Adapter> active = AdRegistry.activeAds.get(slot);
        assertEquals(Set.of("pgl", "bigo", "kw"), sources(active));
        active.forEach(a -> assertEquals("2", a.getAdInfo("").wfSwitch));
        List<?> bids = (List<?>) AdRegistry.mtgBids.get(slot);
        assertEquals(1, bids.size());
        assertEquals("mtg_" + kind + "_bid", ((MtgBidResult) bids.get(0)).unitId);
    }

    /**
     * Clears the script log, starts the slot's ad and runs eight seconds of looper time. Each of
     * the five events must have been posted exactly once, and the decoded script calls are
     * returned for further checks.
     */
    private static List<String> showFlow(AppActivity activity, long slot) {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        new JobImpl().startVideo(activity, slot);
        AppHarness.run(8000);
        for (String event : new String[] {"P_show_reward", "P_video_onload", "P_video_show", "P_video_close", "P_show"}) {
            assertEquals(event, 1, AppHarness.events(event).size());
        }
        return AppHarness.scripts();
    }

    /** Preload fills the rewarded slot's caches; startVideo shows the cached winner, rewards, and the reload refills. */
    @Test
    public void rewardedSlot() throws Exception {
        AppActivity activity = AppHarness.launch();
        assertPreloaded(1002001L, "rv");
        Adapter head = AdRegistry.loadedAds.get(1002001L).get(0);
        // Copied before the show so the reload can be checked to have replaced every active ad
        // rather than kept any.
        List<Adapter> bids = new ArrayList<>(AdRegistry.activeAds.get(1002001L));
        assertNotNull(head.getPAGRewardedAd());
        List<String> scripts = showFlow(activity, 1002001L);
        assertEquals("pgl_rv", AppHarness.events("P_show").get(0).getString("P_placement"));
        assertTrue(scripts.stream().anyMatch(s -> s.matches("window\\.profile\\.videoOnBegin\\('\\{\"P_info\":\\{\"P_is_reward\":(true|false)}}'\\)")));
        assertTrue(scripts.contains("window.profile.videoOnEnd('{\"P_info\":{\"P_is_reward\":true}}')"));
        assertEquals(1, AppHarness.events("P_reward_ad").size());
        assertEquals(1, AppHarness.events("P_reward").size());
        List<Adapter> loaded = AdRegistry.loadedAds.get(1002001L);
        // The shown ad leaves the cache, and a freshly loaded pgl_rv takes its place at the head.
        assertFalse(loaded.contains(head));
        assertEquals("pgl_rv", loaded.get(0).getAdInfo("").unitId);
        // Still three active ads after the show, none of them the same object as before.
        assertEquals(3, AdRegistry.activeAds.get(1002001L).size());
        assertTrue(AdRegistry.activeAds.get(1002001L).stream().noneMatch(bids::contains));

        // A reward that is not earned is not told to the script as earned.
        PAGRewardedAd.failReward = true;
        scripts = showFlow(activity, 1002001L);
        PAGRewardedAd.failReward = false;
        assertTrue(scripts.contains("window.profile.videoOnEnd('{\"P_info\":{\"P_is_reward\":false}}')"));
    }

    /** Slot 1006001 loads and shows every network's interstitial kind. */
    @Test
    public void interstitialSlot() throws Exception {
        AppActivity activity = AppHarness.launch();
        assertPreloaded(1006001L, "int");
        // Loaded interstitials hold no rewarded object; each has a PAG or MAX interstitial, except
        // lvp, which may hold neither.
        for (Adapter a : AdRegistry.loadedAds.get(1006001L)) {
            AdWrapper ad = (AdWrapper) a;
            assertNull(ad.pagRewardedAd);
            assertNull(ad.maxRewardedAd);
            assertTrue(ad.pagInterstitialAd != null || ad.maxInterstitialAd != null || "lvp".equals(ad.source()));
        }
        for (Adapter a : AdRegistry.activeAds.get(1006001L)) {
            assertNull(a.getPAGRewardedAd());
            assertNull(a.getRewardVideoAd());
            assertNull(a.getKwaiRewardVideoAd());
            assertTrue(a.getPAGInterstitialAd() != null || a.getInterstitialAd() != null || a.getKwaiInterstitialAd() != null);
        }
        List<String> scripts = showFlow(activity, 1006001L);
        assertEquals("pgl_int", AppHarness.events("P_show").get(0).getString("P_placement"));
        assertTrue(scripts.stream().anyMatch(s -> s.startsWith("window.profile.videoOnEnd('")));
        // After the show a new PAG interstitial is back at the head of the cache.
        assertNotNull(AdRegistry.loadedAds.get(1006001L).get(0).getPAGInterstitialAd());
    }
}
