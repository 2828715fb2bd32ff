/*
 * Tests how a single ad request settles in the load layer. It covers a failed live load answered
 * from the cache, a load that times out and then answers late, the flush of queued request
 * reports, and a waterfall that moves on after failures. Each test starts from a launched app with
 * slot 1002001's active, loaded and pending entries removed, and NetFixture builds the requests
 * and recording listeners.
 */
package unadjournment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.base.lib.Adapter;
import com.android.base.lib.Factory;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ironsource.mediationsdk.IronSource;

import dorvirio.NetFixture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cocos2dx.javascript.AppHarness;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import braravo.AdRegistry;

@RunWith(RobolectricTestRunner.class)
public class LoadSettlingTest {
    private static final long SLOT = 1002001L;

    @Before
    public void setUp() {
        AppHarness.launch();
        AdRegistry.activeAds.remove(SLOT);
        AdRegistry.loadedAds.remove(SLOT);
        AdRegistry.pending.remove(SLOT);
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    @After
    public void tearDown() {
        // NetFixture is reset after each test so the next one starts with networks answering.
        NetFixture.reset();
    }

    /**
     * Loads one pgl ad straight through AdLoader with a recording listener, runs 300 ms of looper
     * time, and returns the ad the listener received.
     */
    private static Adapter loadPgl() {
        NetFixture.Rec rec = new NetFixture.Rec();
        dorvirio.AdLoader.load(NetFixture.request(SLOT, "pgl", "0", 1), new drarovex.AdListenerHolder(rec, false));
        AppHarness.run(300);
        return rec.ad;
    }

    /** A live load whose source fails gives the game an ad cached meanwhile, or else one onError. */
    @Test
    public void failedLoadEndsWithCachedAdElseOneError() {
        Adapter cached = loadPgl();
        NetFixture.failAll(true);
        NetFixture.Rec rec = new NetFixture.Rec();
        Factory.getAdTool().loadRewardVideoAd(SLOT, rec);
        // The cached ad is added while the live load is still running, so the failing load must
        // hand this ad on instead of an error.
        dorvirio.WaterfallLoader.cacheLoadedAd(SLOT, cached);
        AppHarness.run(7000);
        // Exactly one callback: the listener gets the cached ad once, and the ad is taken out of
        // loadedAds.
        assertEquals(List.of("load"), rec.log);
        assertSame(cached, rec.ad);
        assertFalse(AdRegistry.loadedAds.get(SLOT).contains(cached));

        rec = new NetFixture.Rec();
        Factory.getAdTool().loadRewardVideoAd(SLOT, rec);
        AppHarness.run(7000);
        // With the cache now empty, the same failing load ends in a single error 60001.
        assertEquals(List.of("error 60001"), rec.log);
    }

    /** A load that never answers is settled by its wait time; a late failure is dropped and a late ad goes to the cache. */
    @Test
    public void timeoutSettlesAndLateAnswersChangeNothing() {
        IronSource.failLoad = true;
        drarovex.UnionAdSlot request = NetFixture.request(SLOT, "lvp", "0", 1);
        // With a 1000 ms wait, the load is still open at 800 ms and has been settled by the timer
        // by 1200 ms.
        request.waitTime = 1000;
        NetFixture.Rec rec = new NetFixture.Rec();
        drarovex.AdListenerHolder holder = new drarovex.AdListenerHolder(rec, false);
        holder.adSession = new GameLoadSession(request, "lvp", holder);
        dorvirio.AdLoader.load(request, holder);
        AppHarness.run(800);
        assertTrue(rec.log.isEmpty());
        assertFalse(holder.adSession.isSettled());
        AppHarness.run(400);
        assertEquals(List.of("error 60001"), rec.log);

        // These are late answers after settling: the error is ignored, and a successful reload of
        // the lvp double puts its ad into the slot's cache without reaching the listener.
        holder.listener.onError(1, "late");
        IronSource.failLoad = false;
        IronSource.loadRewardedVideo();
        AppHarness.run(300);
        assertEquals(List.of("error 60001"), rec.log);
        assertEquals("lvp", AdRegistry.loadedAds.get(SLOT).get(0).source());
    }

    /** A flush without a request (the app pausing) sends each slot's queued units as its own P_advert_real_union. */
    @Test
    public void flushSendsEverySlotsQueuedUnits() {
        Set<String> expected = new HashSet<>();
        for (long slot : new long[]{SLOT, 1006001L, 1002002L}) {
            AdRegistry.pending.remove(slot);
            drarovex.UnionAdSlot request = NetFixture.request(slot, "pgl", "0", 1);
            bridavan.AdEventReporter.queueOrReportRequest(request, "pgl", true);
            // P_unit_id_collection lists unit ids each followed by a comma, so a slot with one
            // queued unit reports that id plus a trailing comma.
            expected.add(slot + " " + request.unitId + ",");
        }
        bridavan.AdEventReporter.flushPendingRequests((drarovex.UnionAdSlot) null);
        AppHarness.run(100);
        Set<String> sent = new HashSet<>();
        for (JSONObject e : AppHarness.events("P_advert_real_union")) {
            sent.add(e.optString("P_slot") + " " + e.optString("P_unit_id_collection"));
        }
        assertEquals(expected, sent);
    }

    /** The waterfall goes on to the next entry after a failure or a step's wait time, and reports once when none is left. */
    @Test
    public void waterfallGoesOnAfterFailure() {
        List<drarovex.SoDetail> plan = braravo.ConfigStoreHolder.instance.getWaterfall(SLOT);
        PAGRewardedAd.failLoad = true;
        IronSource.failLoad = true;
        for (String next : new String[]{"bigo", "lvp"}) {
            ArrayList<drarovex.SoDetail> list = new ArrayList<>();
            for (drarovex.SoDetail entry : plan) {
                if (entry.id.equals("pgl") || entry.id.equals(next)) {
                    list.add(entry);
                }
            }
            drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
            request.slotId = SLOT;
            // Each pass keeps only pgl and one other entry from the slot's waterfall; pgl fails,
            // so the second entry decides the result.
            braravo.AdRegistryHolder.instance.waterfallLoader.loadNext(request, list, new dorvirio.WaterfallLoadListener(request));
            AppHarness.run(4500);
            List<JSONObject> union = AppHarness.events("P_advert_real_union");
            if (next.equals("bigo")) {
                Adapter ad = AdRegistry.loadedAds.get(SLOT).get(0);
                assertEquals("bigo", ad.source());
                assertEquals(2.5, ad.getCpm(), 0.001);
                AdRegistry.loadedAds.remove(SLOT);
            } else {
                // The lvp step does not answer, so no report has been sent at 4500 ms. One more
                // second lets its wait time run out, and no ad is cached.
                assertTrue(union.isEmpty());
                AppHarness.run(1000);
                union = AppHarness.events("P_advert_real_union");
                assertTrue(AdRegistry.loadedAds.get(SLOT) == null || AdRegistry.loadedAds.get(SLOT).isEmpty());
            }
            assertEquals(next, 1, union.size());
            // Either way one report lists both units tried, in order, for example pgl_rv,bigo_rv,
            // for the first pass.
            assertEquals("pgl_" + "rv," + next + "_rv,", union.get(0).optString("P_unit_id_collection"));
            Cocos2dxJavascriptJavaBridge.evaluated.clear();
        }
    }
}
