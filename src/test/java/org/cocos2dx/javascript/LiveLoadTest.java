/*
 * Drives JobImpl.startVideo and the waterfall loader with all ad caches emptied, so every ad must
 * be loaded on demand. Each network's test double has a static failLoad switch. The tests flip
 * these switches to force failures and reset them afterwards, and they read results from the
 * AdRegistry caches and from the script calls recorded by the bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import braravo.AdRegistry;
import com.android.base.lib.Adapter;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import drarovex.AdWrapper;
import drarovex.AdLoadInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sg.bigo.ads.api.RewardVideoAd;

/** Live loads of the rewarded slot when nothing is cached. */
@RunWith(RobolectricTestRunner.class)
public class LiveLoadTest {
    /**
     * Expected load timeout in milliseconds per source, compared with the delay of the timer that
     * startVideo schedules on the main looper.
     */
    private static final Map<String, Long> WT = Map.of("pgl", 5000L, "bigo", 4000L, "mtg", 6000L, "mx", 5000L, "lvp", 3000L, "kw", 4000L);

    @Before
    public void clear() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    @After
    public void reset() {
        // The failLoad switches are static and outlive a test, so every test ends with all six
        // networks loading normally again.
        failAll(false);
    }

    private static void failAll(boolean fail) {
        PAGRewardedAd.failLoad = RewardVideoAd.failLoad = MBRewardVideoHandler.failLoad = fail;
        MaxRewardedAd.failLoad = IronSource.failLoad = KwaiRewardAd.failLoad = fail;
    }

    /**
     * Launches normally, which preloads ads, then empties the loaded, active and MTG bid caches
     * and the script log, so the next startVideo finds nothing cached.
     */
    private static AppActivity launchEmpty() {
        AppActivity activity = AppHarness.launch();
        AdRegistry.loadedAds.clear();
        AdRegistry.activeAds.clear();
        AdRegistry.mtgBids.clear();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        return activity;
    }

    /** A source picked by weight from soList is loaded live with its own timeout and shown. */
    @Test
    public void pickedSourceLoadsWithItsTimeout() throws Exception {
        AppActivity activity = launchEmpty();
        new JobImpl().startVideo(activity, 1002001L);
        // Read right after startVideo, the last task posted to the main looper is taken to be the
        // load's timeout. Its due time minus the current uptime is the wait, for example 5000 for
        // pgl.
        long wait = shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        AppHarness.run(8000);
        List<JSONObject> shows = AppHarness.events("P_show");
        assertEquals(1, shows.size());
        String source = shows.get(0).getString("P_source_data");
        assertEquals(source, WT.get(source), Long.valueOf(wait));
        assertTrue(AppHarness.scripts().contains("window.profile.videoOnEnd('{\"P_info\":{\"P_is_reward\":true}}')"));
    }

    /** With nothing cached and the live source failing, the script gets videoOnErr with P_code. */
    @Test
    public void failingSourceGivesVideoOnErr() throws Exception {
        AppActivity activity = launchEmpty();
        failAll(true);
        new JobImpl().startVideo(activity, 1002001L);
        AppHarness.run(8000);
        List<String> errs = AppHarness.scripts();
        errs.removeIf(s -> !s.startsWith("window.profile.videoOnErr('"));
        assertEquals(1, errs.size());
        String raw = errs.get(0);
        // Index 27 is the length of the prefix window.profile.videoOnErr(' and the last two
        // characters are the closing ').
        JSONObject info = new JSONObject(raw.substring(27, raw.length() - 2)).getJSONObject("P_info");
        assertEquals("60001", info.getString("P_code"));
        // Whichever source was picked, the message names it and says whether it failed or timed
        // out.
        assertTrue(info.getString("P_show_reward"), info.getString("P_show_reward").matches("fetch (pgl|bigo|mtg|mx|lvp|kw) ad (failed|timeout)"));
        assertEquals(1, AppHarness.events("P_reward_error").size());
        assertEquals(0, AppHarness.events("P_video_onload").size());
    }

    /**
     * Schedules an immediate preload of the rewarded slot, runs two seconds of looper time, and
     * returns the set of sources that ended up in loadedAds.
     */
    private static Set<String> preloaded() {
        braravo.AdRegistryHolder.instance.waterfallLoader.schedulePreload(0L, new ArrayList<>(List.of(1002001L)));
        AppHarness.run(2000);
        return AdRegistry.loadedAds.get(1002001L).stream().map(Adapter::source).collect(Collectors.toSet());
    }

    /** The waterfall goes down its entries one after another, each at its mp, skipping those under the best cached price. */
    @Test
    public void waterfallStepsDownAtFloorPrice() throws Exception {
        launchEmpty();
        PAGRewardedAd.failLoad = true;
        // With pgl failing, the cache holds bigo, mx and lvp, and bigo_rv at 2.5 leads the list.
        assertEquals(Set.of("bigo", "mx", "lvp"), preloaded());
        AdLoadInfo head = AdRegistry.loadedAds.get(1002001L).get(0).getAdInfo("");
        assertEquals("bigo_rv", head.unitId);
        assertEquals(2.5, head.cpm, 0);

        AdRegistry.loadedAds.clear();
        AdLoadInfo best = new AdLoadInfo(1002001L, "u");
        best.cpm = 2.6;
        // A cached active ad priced 2.6 sits above bigo's 2.5, so the next preload leaves bigo out
        // while mx and lvp still load.
        AdRegistry.activeAds.put(1002001L, new ArrayList<>(List.of(new AdWrapper(best))));
        assertEquals(Set.of("mx", "lvp"), preloaded());

        // An entry without a price is loaded at the request's own price.
        AdRegistry.loadedAds.clear();
        PAGRewardedAd.failLoad = false;
        drarovex.SoDetail unpriced = drarovex.SoDetail.parse(new JSONObject("{\"id\":\"pgl\",\"si\":\"pgl_rv\",\"mp\":\"\"}"), 0);
        // startWaterfall is given this single entry directly instead of the configuration's own
        // list.
        braravo.AdRegistryHolder.instance.waterfallLoader.startWaterfall(1002001L, new ArrayList<>(List.of(unpriced)));
        AppHarness.run(1000);
        assertEquals("pgl", AdRegistry.loadedAds.get(1002001L).get(0).source());
    }

    /** A slot whose config lists no sources loads the default source, mx, live. */
    @Test
    public void slotWithoutSourcesLoadsDefault() throws Exception {
        AppActivity activity = launchEmpty();
        // The slot configs belong to the cached config object, so clearing their soList here
        // changes what startVideo reads next.
        for (Object slot : braravo.ConfigStoreHolder.instance.getConfig().response.data.soList) {
            ((drarovex.SlotConfig) slot).soList = null;
        }
        try {
            new JobImpl().startVideo(activity, 1002001L);
            AppHarness.run(8000);
            assertEquals("mx", AppHarness.events("P_show").get(0).getString("P_source_data"));
        } finally {
            // The next read parses the bundled config again, with its sources.
            braravo.ConfigStoreHolder.instance.cachedConfig = null;
        }
    }
}
