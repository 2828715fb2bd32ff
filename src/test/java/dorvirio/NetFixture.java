/*
 * Helpers shared by the network tests. They build a UnionAdSlot request, write the static price
 * and failure fields on the network SDK ad classes, look up posted events by source and value, and
 * record listener callbacks in order. Because those SDK fields are static, reset puts prices back
 * to 1.0 and clears the failure switches; NetworkPathsTest calls it after each test.
 */
package dorvirio;

import com.android.base.lib.Adapter;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppHarness;
import org.json.JSONObject;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

/** Requests, stand-in switches and a recording game listener shared by the network tests. */
public final class NetFixture {
    private NetFixture() {
    }

    public static drarovex.UnionAdSlot request(long slot, String source, String mode, double cpm) {
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slot;
        request.source = source;
        // The unit id is the source plus a suffix from the slot's ad format: format 6 gives
        // "_int", anything else "_rv". For example, pgl on a format-6 slot gives "pgl_int", with
        // placement "pgl_int_pl".
        request.unitId = source + (AdLoader.getAdFormat(slot) == 6 ? "_int" : "_rv");
        request.placementId = request.unitId + "_pl";
        // The mode goes into wfSwitch; the tests use "0" and "2".
        request.wfSwitch = mode;
        request.cpm = cpm;
        return request;
    }

    /** Sets the bid price of every network; mtg's is its header bid. */
    public static void price(double p) {
        PAGRewardedAd.price = PAGInterstitialAd.price = RewardVideoAd.price = InterstitialAd.price = BidManager.price = p;
        // Kwai prices are strings, so the double is stored as its text, such as 4.5 giving "4.5".
        KwaiRewardAd.price = KwaiInterstitialAd.price = String.valueOf(p);
    }

    /** Sets the bid price of one network on both ad kinds. */
    public static void price(String source, double p) {
        switch (source) {
            case "pgl": PAGRewardedAd.price = PAGInterstitialAd.price = p; break;
            case "bigo": RewardVideoAd.price = InterstitialAd.price = p; break;
            case "mtg": BidManager.price = p; break;
            // The default branch covers kw and any other name, so an unrecognized source sets the
            // Kwai prices.
            default: KwaiRewardAd.price = KwaiInterstitialAd.price = String.valueOf(p);
        }
    }

    public static void failAll(boolean fail) {
        PAGRewardedAd.failLoad = PAGInterstitialAd.failLoad = RewardVideoAd.failLoad = InterstitialAd.failLoad = fail;
        MBRewardVideoHandler.failLoad = MBBidRewardVideoHandler.failLoad = MBNewInterstitialHandler.failLoad = fail;
        MBBidNewInterstitialHandler.failLoad = MaxRewardedAd.failLoad = MaxInterstitialAd.failLoad = fail;
        IronSource.failLoad = KwaiRewardAd.failLoad = KwaiInterstitialAd.failLoad = fail;
    }

    /** Stand-ins back to their defaults. */
    public static void reset() {
        price(1.0);
        failAll(false);
        // failAll leaves failBid alone, so reset clears it separately.
        BidManager.failBid = false;
    }

    /** True when an event of this name was posted for this source (origin) carrying this value. */
    public static boolean posted(String event, String source, String value) {
        for (JSONObject e : AppHarness.events(event)) {
            // The source may match either field. The value must appear as a quoted JSON string, so
            // "60002" matches "P_code":"60002" but not a bare number 60002.
            if ((source.equals(e.optString("P_source_data")) || source.equals(e.optString("P_third_party_origin")))
                    && e.toString().contains("\"" + value + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** What the game is told, in order. */
    public static final class Rec implements Adapter.UnionRewardVideoAdListener, Adapter.UnionRewardAdInteractionListener {
        /**
         * Entries look like "load", "error <code>", "show", "close", "video error <code>" and
         * "reward <verified>". Skips, completions and bar clicks are not logged.
         */
        public final List<String> log = new ArrayList<>();
        public Adapter ad;

        public void onLoad(Adapter adapter) {
            // Keeps the loaded adapter so the test can show it afterwards.
            ad = adapter;
            log.add("load");
        }

        public void onError(int code, String message) {
            log.add("error " + code);
        }

        public void onAdShow() {
            log.add("show");
        }

        public void onAdClose() {
            log.add("close");
        }

        public void onSkippedVideo() {
        }

        public void onVideoComplete() {
        }

        public void onVideoError(int code, String message) {
            log.add("video error " + code);
        }

        public void onAdVideoBarClick() {
        }

        public void onRewardVerify(boolean verified, int amount, String name) {
            log.add("reward " + verified);
        }
    }
}
