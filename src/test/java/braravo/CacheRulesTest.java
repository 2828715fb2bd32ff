/*
 * Robolectric tests of the cache rules: the slot-format digit rule, the bid floor and bcs limit
 * read from config, the best cached price with pruning of expired ads, the auction between a
 * cached head and a given ad, and the validity of one ad. setUp empties both registries and
 * installs one config for SLOT, and the ad helper builds a wrapper of a given price and age.
 */
package braravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.base.lib.Adapter;
import com.applovin.mediation.ads.MaxRewardedAd;
import drarovex.AdWrapper;
import drarovex.AdLoadInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the ad caches rest on. */
@RunWith(RobolectricTestRunner.class)
public class CacheRulesTest {
    /**
     * Matches the sid in the config set up below, so the floor and bcs apply to this slot.
     */
    private static final long SLOT = 1002001L;

    @Before
    public void setUp() {
        AdRegistry.loadedAds.clear();
        AdRegistry.activeAds.clear();
        // Two bso entries give 1.5 and 9; the floor is the first avg, 1.5, not the higher one.
        ConfigStoreHolder.instance.cachedConfig = dorrelin.ApiResponse.parse(
                "{\"code\":1,\"data\":{\"bcs\":2,\"wfList\":[{\"sid\":1002001,\"bso\":[{\"id\":\"mtg\",\"avg\":\"1.5\"},{\"id\":\"pgl\",\"avg\":\"9\"}]}]}}");
    }

    /**
     * age is in milliseconds before now; every ad gets source "mx" on slot SLOT.
     */
    private static AdWrapper ad(double price, long age) {
        AdLoadInfo info = new AdLoadInfo(SLOT, "u");
        info.source = "mx";
        info.cpm = price;
        AdWrapper ad = new AdWrapper(info);
        ad.setCreateTime(System.currentTimeMillis() - age);
        return ad;
    }

    private static List<Adapter> list(Adapter... ads) {
        return new ArrayList<>(Arrays.asList(ads));
    }

    /** Fourth digit from the end 6 means interstitial (6), anything else or below 2000 rewarded (2). */
    @Test
    public void slotFormat() {
        assertEquals(6, dorvirio.AdLoader.getAdFormat(1006001L));
        // 16000 has 6 as its fourth digit from the end, so it is interstitial; 1000601 has 0 there
        // and is rewarded.
        assertEquals(6, dorvirio.AdLoader.getAdFormat(16000L));
        assertEquals(2, dorvirio.AdLoader.getAdFormat(1002001L));
        assertEquals(2, dorvirio.AdLoader.getAdFormat(1000601L));
        // -6001 and 5 fall below 2000, so they count as rewarded whatever their digits.
        assertEquals(2, dorvirio.AdLoader.getAdFormat(-6001L));
        assertEquals(2, dorvirio.AdLoader.getAdFormat(5L));
    }

    /** Floor from the first bso avg; bcs marks the leading active ads; best price and pruning of invalid ads. */
    @Test
    public void floorAndLimits() {
        assertEquals(1.5, ConfigStoreHolder.instance.getBidFloor(SLOT), 0);
        // An unknown slot has floor 0.0.
        assertEquals(0.0, ConfigStoreHolder.instance.getBidFloor(42L), 0);

        List<Adapter> active = list(ad(5, 0), ad(4, 0), ad(3, 0));
        AdRegistry.activeAds.put(SLOT, active);
        AdUtils.applyLimits(SLOT);
        int[] flags = active.stream().mapToInt(a -> a.getAdInfo("").keptInCache).toArray();
        assertEquals("[1, 1, 0]", Arrays.toString(flags));

        AdWrapper stale = ad(9, 700000);
        AdRegistry.loadedAds.put(SLOT, list(stale, ad(2, 0)));
        // The 700000 ms ad is past ten minutes and is skipped and removed; 5.0 comes from the
        // active head, so both lists are searched.
        assertEquals(5.0, AdUtils.maxCachedCpm(SLOT), 0);
        assertFalse(AdRegistry.loadedAds.get(SLOT).contains(stale));
        AdRegistry.activeAds.put(SLOT, list(ad(1, 0)));
        // With active ads replaced by a 1.0 ad, the best is the loaded 2.0.
        assertEquals(2.0, AdUtils.maxCachedCpm(SLOT), 0);
        assertEquals(0.0, AdUtils.maxCachedCpm(42L), 0);

        AdWrapper fresh = ad(1, 0);
        AdRegistry.loadedAds.put(SLOT, list(ad(3, 700000), fresh));
        AdRegistry.activeAds.put(SLOT, list(fresh, ad(3, 700000)));
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = SLOT;
        // Each list keeps only its fresh ad, whatever position the stale one had.
        AdUtils.removeInvalid(request);
        assertEquals(list(fresh), AdRegistry.loadedAds.get(SLOT));
        assertEquals(list(fresh), AdRegistry.activeAds.get(SLOT));
    }

    /** The cached head wins only when strictly higher than the given ad, or above the floor when there is none. */
    @Test
    public void cacheVersusBid() {
        AdWrapper head = ad(5, 0);
        AdWrapper second = ad(4, 0);
        AdRegistry.activeAds.put(SLOT, list(head, second));
        HashMap result = AdAuction.pickWinner(SLOT, ad(3, 0));
        // The head at 5 beats the given 3, the second active ad is the loser, and the head's
        // wfSwitch becomes "2".
        assertSame(head, result.get("win"));
        assertSame(second, result.get("loss"));
        assertEquals("2", head.getAdInfo("").wfSwitch);

        AdWrapper given = ad(5, 0);
        result = AdAuction.pickWinner(SLOT, given);
        // At an equal 5 the given ad wins and no loser is named.
        assertSame(given, result.get("win"));
        assertFalse(result.containsKey("loss"));

        result = AdAuction.pickWinner(SLOT, null);
        assertSame(head, result.get("win"));
        assertTrue(result.containsKey("loss"));
        AdRegistry.activeAds.put(SLOT, list(ad(1.5, 0)));
        // A lone 1.5 head does not beat the 1.5 floor, so no winner is set.
        assertNull(AdAuction.pickWinner(SLOT, null).get("win"));
        AdRegistry.activeAds.clear();
        // With an empty cache the given ad wins.
        assertSame(given, AdAuction.pickWinner(SLOT, given).get("win"));
    }

    /** An ad is valid while younger than its validTime (default ten minutes) and, where it reports one, ready. */
    @Test
    public void validity() {
        // 500000 ms is under the ten-minute default of 600000 ms, and 700000 ms is over it.
        assertTrue(ad(1, 500000).isValid());
        assertFalse(ad(1, 700000).isValid());
        AdWrapper timed = ad(1, 1500);
        assertTrue(timed.isValid());
        timed.getAdInfo("").validTime = 1000;
        // With validTime set to 1000, the same 1500 ms old ad turns invalid.
        assertFalse(timed.isValid());
        AdWrapper max = new AdWrapper("mx", MaxRewardedAd.getInstance("u", null));
        assertTrue(max.isValid());
        max.setCreateTime(System.currentTimeMillis() - 700000);
        assertFalse(max.isValid());
        AdWrapper notReady = ad(1, 0);
        notReady.maxRewardedAd = MaxRewardedAd.getInstance("u", null);
        assertFalse(notReady.isValid());
    }
}
