/*
 * Robolectric tests of the bid notices. Each round clears a slot's caches and prices the four
 * bidders, one of them higher. It runs the bid preload and the header-bid load, then the game's
 * rewarded request, and checks the delivered ad, the win and loss fields on each network's bid
 * object, and the posted victory or defeat events. bidAndAsk drives one round, and the small
 * helpers read a bid object from either the rewarded or the interstitial ad.
 */
package braravo;

import static dorvirio.NetFixture.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.base.lib.Adapter;
import com.android.base.lib.Factory;
import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

import dorvirio.NetFixture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppHarness;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import daltevo.MtgSdkHelper;
import sg.bigo.ads.api.AdBid;

@RunWith(RobolectricTestRunner.class)
public class BidResultsTest {
    /**
     * Source ids of the four bidding networks; each test round makes one of them the winner.
     */
    private static final String[] BIDDERS = {"mtg", "pgl", "bigo", "kw"};

    @Before
    public void setUp() {
        AppHarness.launch();
    }

    @After
    public void tearDown() {
        // Clears the fixture's prices and recorded events so rounds do not see each other's posts.
        NetFixture.reset();
    }

    /** Runs the slot's bids as the preload does (mtg header bid loaded by MtgSdkHelper) with these prices, then the game's auction. */
    private static Map<String, Adapter> bidAndAsk(long slot, double winPrice, String winner, NetFixture.Rec rec) {
        // The registries are static and outlive a round, so all three of the slot's caches are
        // emptied first.
        AdRegistry.activeAds.remove(slot);
        AdRegistry.loadedAds.remove(slot);
        AdRegistry.mtgBids.remove(slot);
        // Sets a base price for every network, then overrides the winner's: winPrice 8.0 gives the
        // others 3.0 and the winner 8.0, while winPrice 0.5 prices all of them at 0.5.
        NetFixture.price(winPrice > 1 ? 3.0 : 0.5);
        NetFixture.price(winner, winPrice);
        // Only a priced-up round first loads a direct "mx" ad, so the low-price round has nothing
        // loaded.
        if (winPrice > 1) {
            dorvirio.AdLoader.load(NetFixture.request(slot, "mx", "0", 0), new drarovex.AdListenerHolder(new dorvirio.DirectLoadListener(slot), true));
        }
        new dorvirio.BidPreloadTask(new dorvirio.MainThread(), new ArrayList<>(List.of(slot))).run();
        // Advances the harness clock so the callbacks the preload posted are delivered.
        AppHarness.run(1000);
        // Empties the recorded bridge calls so only those made from here on remain.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        MtgSdkHelper.loadWinningBids(slot);
        AppHarness.run(1000);
        Map<String, Adapter> bySource = new HashMap<>();
        // Keyed by source, so a second active ad from one network replaces the first.
        for (Adapter ad : AdRegistry.activeAds.get(slot)) {
            bySource.put(ad.source(), ad);
        }
        // The game's request goes through the auction; rec captures the ad it delivers.
        Factory.getAdTool().loadRewardVideoAd(slot, rec);
        AppHarness.run(300);
        return bySource;
    }

    private static Double pagLoss(Adapter ad) {
        // Slot 1002001 is rewarded and 1006001 interstitial, per getAdFormat, so the helpers read
        // whichever ad the wrapper holds.
        return ad.getPAGRewardedAd() != null ? ad.getPAGRewardedAd().lossPrice : ad.getPAGInterstitialAd().lossPrice;
    }

    private static AdBid bigo(Adapter ad) {
        return ad.getRewardVideoAd() != null ? ad.getRewardVideoAd().getBid() : ad.getInterstitialAd().getBid();
    }

    private static IKwaiBidController kw(Adapter ad) {
        return ad.getKwaiRewardVideoAd() != null ? ad.getKwaiRewardVideoAd().getBidController() : ad.getKwaiInterstitialAd().getBidController();
    }

    /** The cached winner of each network is told it won and the cached losers that they lost, with victory/defeat events. */
    @Test
    public void winAndLossNoticesReachEveryNetwork() {
        // One rewarded slot and one interstitial slot, each with every bidder as the winner.
        for (long slot : new long[]{1002001L, 1006001L}) {
            String id = String.valueOf(slot);
            for (String winner : BIDDERS) {
                String at = slot + " " + winner;
                NetFixture.Rec rec = new NetFixture.Rec();
                Map<String, Adapter> ads = bidAndAsk(slot, 8.0, winner, rec);
                Adapter won = ads.get(winner);
                assertSame(at, won, rec.ad);
                switch (winner) {
                    case "mtg":
                        assertTrue(at, won.getBidResponsed().won);
                        // The losing pgl bid is given the winning price, 8.0 here.
                        assertEquals(at, Double.valueOf(8.0), pagLoss(ads.get("pgl")));
                        assertTrue(at, bigo(ads.get("bigo")).lost);
                        assertTrue(at + " kw lost", kw(ads.get("kw")).lost);
                        for (String loser : new String[]{"pgl", "bigo", "kw"}) {
                            assertTrue(at + " " + loser, posted("P_third_party_defeat", loser, id));
                        }
                        break;
                    case "pgl":
                        // The pgl win price is 3.0, the others' price, not its own 8.0.
                        assertEquals(at, 3.0, won.getPAGRewardedAd() != null ? won.getPAGRewardedAd().winPrice : won.getPAGInterstitialAd().winPrice, 0.001);
                        // The mtg bid is read from mtgBids, since that is where the header bid's
                        // loss code is set.
                        drarovex.MtgBidResult bid = (drarovex.MtgBidResult) ((List<?>) AdRegistry.mtgBids.get(slot)).get(0);
                        assertNotNull(at, bid.bidResponse.lossCode);
                        assertTrue(at, posted("P_third_party_defeat", "mtg", id));
                        break;
                    case "bigo":
                        assertTrue(at, bigo(won).won);
                        break;
                    default:
                        assertTrue(at + " kw won", kw(won).won);
                }
                assertTrue(at, posted("P_third_party_victory", winner, id));
            }
        }
    }

    /** With no cached bid above the floor and nothing loaded, every cached bid is told it lost to "other" at the floor price. */
    @Test
    public void lossWithoutWinnerReachesPangleAndBigo() {
        for (long slot : new long[]{1002001L, 1006001L}) {
            Map<String, Adapter> ads = bidAndAsk(slot, 0.5, "pgl", new NetFixture.Rec());
            // With every bid at 0.5 and nothing loaded, no bid clears the floor, so bigo names
            // "other" and pgl gets the floor 1.0 as its loss price.
            assertEquals(slot + " bigo", "other", bigo(ads.get("bigo")).otherBidder);
            assertEquals(slot + " pgl", Double.valueOf(1.0), pagLoss(ads.get("pgl")));
        }
    }
}
