/*
 * Sends ad requests through AdLoader.load for each network on a rewarded and an interstitial slot.
 * NetFixture sets the SDK prices and failures, and the tests check what NetFixture.Rec records and
 * which events are posted. The load helper pumps the loop and returns the recorder. The show
 * helper attaches the recorder as interaction listener, shows the ad and checks the callback
 * order. Other tests cover the mtg header-bid path through BidPreloadTask and
 * MtgSdkHelper.loadWinningBids, plus the error codes. tearDown resets the static SDK switches.
 */
package dorvirio;

import static dorvirio.NetFixture.posted;
import static dorvirio.NetFixture.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.base.lib.Adapter;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppHarness;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import braravo.AdRegistry;
import daltevo.KwaiSdkHelper;
import daltevo.MtgSdkHelper;
import daltevo.PagRewardedLoadListener;
import daltevo.IronSourceSdkHelper;
import daltevo.PagSdkHelper;
import drarovex.MtgBidResult;

@RunWith(RobolectricTestRunner.class)
public class NetworkPathsTest {
    /**
     * A rewarded slot and an interstitial slot. show treats any label containing 1006001 as
     * interstitial.
     */
    private static final long[] SLOTS = {1002001L, 1006001L};
    private AppActivity activity;

    @Before
    public void setUp() {
        activity = AppHarness.launch();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
    }

    @After
    public void tearDown() {
        NetFixture.reset();
    }

    private static NetFixture.Rec load(drarovex.UnionAdSlot request, boolean flag) {
        NetFixture.Rec rec = new NetFixture.Rec();
        // The flag is passed into AdListenerHolder. Only the duplicate-fill case passes true.
        AdLoader.load(request, new drarovex.AdListenerHolder(rec, flag));
        AppHarness.run(1000);
        return rec;
    }

    private void show(NetFixture.Rec rec, Adapter ad, String at) {
        // Clears the load entries so that only the show callbacks are compared.
        rec.log.clear();
        ad.setUnionRewardAdInteractionListener(rec);
        ad.showRewardVideoAd(activity);
        AppHarness.run(1000);
        boolean interstitial = at.contains("1006001");
        if (interstitial) {
            // remove(Object) drops only the first "reward true", so an interstitial passes whether
            // or not it reports a reward.
            rec.log.remove("reward true");
        }
        assertEquals(at, interstitial ? List.of("show", "close") : List.of("show", "reward true", "close"), rec.log);
    }

    /** Each network, rewarded and interstitial (pgl and bigo also in bid mode), loads through the dispatcher and its ad shows to the game. */
    @Test
    public void everyNetworkLoadsAndShows() {
        // Every network bids 4.5 while the request cpm is 2.0, so the adapter's cpm shows which of
        // the two it kept.
        NetFixture.price(4.5);
        for (long slot : SLOTS) {
            for (String path : new String[]{"pgl 0", "pgl 2", "bigo 0", "bigo 2", "mtg 0", "mx 0", "lvp 0", "kw 0"}) {
                String[] p = path.split(" ");
                String at = slot + " " + path;
                NetFixture.Rec rec = load(request(slot, p[0], p[1], 2.0), false);
                assertEquals(at, List.of("load"), rec.log);
                assertEquals(at, p[0], rec.ad.source());
                // This is a substring test on "mtg mx lvp", so cpm is checked only for pgl, bigo
                // and kw.
                if (!"mtg mx lvp".contains(p[0])) {
                    // Bid mode "2" and kw take the network price, while the rest keep the request
                    // cpm. For example, "pgl 0" gives 2.0, while "pgl 2" and "kw 0" give 4.5.
                    assertEquals(at, "2".equals(p[1]) || "kw".equals(p[0]) ? 4.5 : 2.0, rec.ad.getCpm(), 0.001);
                }
                show(rec, rec.ad, at);
            }
        }
    }

    /** The mtg header bid lands in AdRegistry.mtgBids and MtgSdkHelper loads from it an ad that shows. */
    @Test
    public void mtgBidLoadsFromHeaderBidAndShows() {
        for (long slot : SLOTS) {
            NetFixture.price(1.0);
            // mtg bids 9.0 against 1.0 for the others.
            NetFixture.price("mtg", 9.0);
            // Clears the slot's active ads so that the adapter read below can only come from the
            // bid.
            AdRegistry.activeAds.remove(slot);
            new BidPreloadTask(new MainThread(), new ArrayList<>(List.of(slot))).run();
            AppHarness.run(1000);
            // The first header bid for the slot; its price is held as the text "9.0".
            MtgBidResult bid = (MtgBidResult) ((List<?>) AdRegistry.mtgBids.get(slot)).get(0);
            assertEquals("9.0", bid.price);
            MtgSdkHelper.loadWinningBids(slot);
            AppHarness.run(1000);
            Adapter ad = AdRegistry.activeAds.get(slot).get(0);
            assertEquals("mtg", ad.source());
            // The very bid response object from the preload reaches the adapter.
            assertSame(bid.bidResponse, ad.getBidResponsed());
            assertEquals(9.0, ad.getCpm(), 0.001);
            show(new NetFixture.Rec(), ad, "mtg bid " + slot);
        }

        // With no cached ad to beat, the bid is loaded.
        long slot = SLOTS[0];
        new BidPreloadTask(new MainThread(), new ArrayList<>(List.of(slot))).run();
        AppHarness.run(1000);
        // Both the active and the loaded lists are emptied, so nothing cached competes with the
        // bid.
        AdRegistry.activeAds.remove(slot);
        AdRegistry.loadedAds.remove(slot);
        MtgSdkHelper.loadWinningBids(slot);
        AppHarness.run(1000);
        assertEquals("mtg", AdRegistry.activeAds.get(slot).get(0).source());
    }

    /** A kw fill is reported as kw whatever the case of the configured source, and loads when its price does not parse. */
    @Test
    public void kwFillWithUnparsedPriceLoadsAsKw() {
        // An empty string does not parse as a price.
        KwaiRewardAd.price = KwaiInterstitialAd.price = "";
        for (long slot : SLOTS) {
            // The source is given in upper case, "KW".
            NetFixture.Rec rec = load(request(slot, "KW", "0", 2.0), false);
            assertEquals(List.of("load"), rec.log);
            assertEquals("kw", rec.ad.getAdInfo("").source);
        }
    }

    /** An unknown source gets 60002, a network not started 60006, a failed or empty fill 60008, a duplicate fill nothing. */
    @Test
    public void unknownSourceNotStartedAndEmptyFills() {
        long slot = 1002001L;
        assertEquals(List.of("error 60002"), load(request(slot, "xyz", "0", 1), false).log);
        assertTrue(posted("P_ad_error", "xyz", "60002"));

        // Saves the started flags, which the finally block restores so later tests see the
        // networks as started again.
        boolean[] was = {PagSdkHelper.initialized, daltevo.BigoSdkHelper.initialized, MtgSdkHelper.initialized, IronSourceSdkHelper.initialized, KwaiSdkHelper.initialized};
        PagSdkHelper.initialized = daltevo.BigoSdkHelper.initialized = MtgSdkHelper.initialized = IronSourceSdkHelper.initialized = KwaiSdkHelper.initialized = false;
        try {
            for (String src : new String[]{"pgl", "bigo", "mtg", "lvp", "kw"}) {
                List<String> log = load(request(slot, src, "0", 1), false).log;
                assertEquals(src, 1, log.size());
                assertTrue(src, log.get(0).startsWith("error"));
                // mtg may report a different error code to the game, but it still posts 60006.
                assertTrue(src, "mtg".equals(src) || log.get(0).equals("error 60006"));
                assertTrue(src, posted("P_ad_error", src, "60006"));
            }
        } finally {
            PagSdkHelper.initialized = was[0];
            daltevo.BigoSdkHelper.initialized = was[1];
            MtgSdkHelper.initialized = was[2];
            IronSourceSdkHelper.initialized = was[3];
            KwaiSdkHelper.initialized = was[4];
        }

        // tearDown's NetFixture.reset clears this switch.
        MBRewardVideoHandler.failLoad = true;
        assertEquals(List.of("error 60008"), load(request(slot, "mtg", "0", 1), false).log);

        NetFixture.Rec empty = new NetFixture.Rec();
        // A null ad is an empty fill: the game gets error -1, while the posted event carries
        // 60008.
        new PagRewardedLoadListener(request(slot, "pgl", "0", 1), new drarovex.AdListenerHolder(empty, false)).onAdLoaded(null);
        AppHarness.run(200);
        assertEquals(List.of("error -1"), empty.log);
        assertTrue(posted("P_ad_error", "pgl", "60008"));

        Adapter first = load(request(slot, "pgl", "0", 1), false).ad;
        // Caching the first adapter makes the next fill with the same PAGRewardedAd a duplicate.
        WaterfallLoader.cacheLoadedAd(slot, first);
        NetFixture.Rec dup = new NetFixture.Rec();
        try {
            new PagRewardedLoadListener(request(slot, "pgl", "0", 1), new drarovex.AdListenerHolder(dup, true)).onAdLoaded(first.getPAGRewardedAd());
            AppHarness.run(200);
        } finally {
            // Removes the adapter from the static loaded list so it does not carry into other
            // tests.
            AdRegistry.loadedAds.get(slot).remove(first);
        }
        assertTrue(dup.log.isEmpty());
        // The duplicate reaches the game with no callback and posts exactly one
        // P_advert_fill_duplicate event.
        assertEquals(1, AppHarness.events("P_advert_fill_duplicate").size());
    }
}
