/*
 * Coordinates Mintegral header bidding for ad slots. init starts the SDK on the main looper from
 * an "appId&appKey" string and logs an initialize event. loadWinningBids prices each stored bid
 * for a slot against the best active or loaded adapter, loads the bids that beat it through
 * loadBid and sends loss notices for the rest. reportWin and reportLoss send win or loss notices
 * to bid responses and log the outcome. The static initialized flag is only read here, and it
 * gates both init and loadBid.
 */
package daltevo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.base.lib.Adapter;
import com.android.base.lib.Factory;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MtgSdkHelper {
    /**
     * Shared main-looper handler; loadBid and init both post their SDK work through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Never assigned in this class; while it is false, loadBid drops every bid and init can post
     * the SDK init again.
     */
    public static boolean initialized;

    public static void loadWinningBids(long slotId) {
        // Any exception, such as a bid price that does not parse, is swallowed and ends the loop
        // early, so later bids are neither loaded nor told they lost.
        try {
            // Returns quietly when no bid list is stored for this id.
            final List bids = (List) braravo.AdRegistry.mtgBids.get(slotId);
            // A missing id makes bids null, but containsKey fails first and the && stops before
            // size() is called.
            if (braravo.AdRegistry.mtgBids.containsKey(slotId) && bids.size() > 0) {
                // Holds at most two candidates: the first active adapter and the first loaded
                // adapter for the slot.
                final List<Adapter> adapters = new CopyOnWriteArrayList<>();
                if (braravo.AdRegistry.activeAds.containsKey(slotId) && braravo.AdRegistry.activeAds.get(slotId).size() > 0) {
                    adapters.add(braravo.AdRegistry.activeAds.get(slotId).get(0));
                }
                if (braravo.AdRegistry.loadedAds.containsKey(slotId) && braravo.AdRegistry.loadedAds.get(slotId).size() > 0) {
                    adapters.add(braravo.AdRegistry.loadedAds.get(slotId).get(0));
                }

                // Sorting with dorvirio.PriceComparator puts the adapter to compare against at
                // index 0, and every bid below is priced against that one.
                Collections.sort(adapters, new dorvirio.PriceComparator());
                for (int i = 0; i < bids.size(); i++) {
                    // a bid that beats the best loaded adapter, or has none to beat, gets loaded, the others are told they lost
                    if (adapters.isEmpty() || Double.parseDouble(((drarovex.MtgBidResult) bids.get(i)).price)
                            > adapters.get(0).getAdInfo(SdkEnvironment.adUnionId).cpm
                    ) {
                        // For example, with the top adapter at cpm 1.2, a bid priced "1.5" is
                        // loaded, while bids at "1.2" or "1.0" get a loss notice because ties
                        // lose. Each loaded bid gets its own BidAdCacheListener.
                        loadBid(slotId, (drarovex.MtgBidResult) bids.get(i), new BidAdCacheListener(slotId));
                    } else {
                        ((drarovex.MtgBidResult) bids.get(i)).bidResponse.sendLossNotice(Factory.getAdTool().getContext(), BidLossCode.bidPriceNotHighest());
                        bridavan.AdEventReporter.reportThirdPartyResult("mtg", slotId, adapters.get(0).getAdInfo(SdkEnvironment.adUnionId), (drarovex.MtgBidResult) bids.get(i), "P_third_party_defeat");
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public static void loadBid(long slotId, drarovex.MtgBidResult bidResult, BidAdCacheListener cacheListener) {
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slotId;
        request.slotType = 0;
        request.isForce = false;
        request.unitId = null;

        // When the SDK has not signalled success yet, nothing is loaded and nothing is logged; the
        // request built above is simply dropped.
        if (!initialized) {
            return;
        }

        request.wfSwitch = "2";
        // MtgBidLoadTask passes placementId and then unitId, in that order, to the handler
        // constructor.
        request.unitId = bidResult.unitId;
        request.placementId = bidResult.placementId;

        // Both start times are taken at the same moment, so the two durations measured later share
        // one starting point.
        request.createTime = System.currentTimeMillis();
        request.requestTime = System.currentTimeMillis();
        // The request is logged before the format lookup and the post, so it is counted even if
        // posting fails.
        bridavan.AdEventReporter.reportRequest(request, "mtg");

        // An adFormat of 6 makes MtgBidLoadTask load an interstitial, and any other value loads a
        // rewarded video.
        int adFormat = dorvirio.AdLoader.getAdFormat(request.slotId);

        try {
            // The load is posted to the main looper because the handler objects are created inside
            // MtgBidLoadTask.run.
            mainHandler.post(new MtgBidLoadTask(adFormat, request, bidResult, cacheListener));
        } catch (Exception e) {
        }
    }

    public static void init(Activity activity, String appIdAndKey) {
        // appIdAndKey must read "appId&appKey" with both parts non-empty; any other shape is
        // ignored without logging.
        if (!TextUtils.isEmpty(appIdAndKey) && !initialized) {
            String[] parts = appIdAndKey.split("&");
            // For example, "id&key" splits into two parts. "id&key&x" gives three parts and is
            // ignored, and "id&" gives only one part because split drops trailing empty strings.
            if (parts != null && parts.length == 2) {
                final String appId = parts[0];
                final String appKey = parts[1];
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                    // Only the SDK init call is posted; the initialize event below is logged right
                    // away.
                    mainHandler.post(() -> {
                        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                        Map<String, String> configMap = sdk.getMBConfigurationMap(appId, appKey);
                        sdk.init(configMap, activity, new MtgInitListener());
                    });
                }

                // initialized was false when the outer check passed, and the init is only posted,
                // so this logs 0 unless another thread sets the flag in between. The event is also
                // logged when one part is empty, as with "&key", even though no init is posted.
                int result = initialized ? 1 : 0;
                HashMap eventParams = bridavan.AdEventReporter.baseParams(null);
                eventParams.put("P_source_data", "mtg");
                eventParams.put("P_initialize_success", "" + result);
                eventParams.put(dorvirio.angulating.daltevo(1), "");
                bridavan.EventTracker.track("P_advert_initialize", eventParams);
            }
        }
    }

    public static void reportLoss(long slotId, Adapter winner, Adapter loser) {
        try {
            // loser is declared as Adapter, so a non-null loser always passes the instanceof test,
            // and the check comes down to loser and its ad info being non-null.
            if ((winner instanceof Adapter || loser instanceof Adapter)
                    && loser != null && loser.getAdInfo(SdkEnvironment.adUnionId) != null) {

                // The loss notice is sent only when the adapter carries a bid response; the defeat
                // is logged either way.
                if (loser.getBidResponsed() != null) {
                    loser.getBidResponsed().sendLossNotice(Factory.getAdTool().getContext(),
                            BidLossCode.bidPriceNotHighest());
                }

                bridavan.AdEventReporter.reportThirdPartyResult("mtg", slotId, loser.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_defeat");
            }
        } catch (Exception e) {
            // Any exception, including one from the notice, is logged as a fault with its message
            // instead of being thrown.
            bridavan.AdEventReporter.reportThirdPartyFault("mtg", slotId, "P_third_party_defeat", e.getLocalizedMessage());
        }
    }

    public static void reportWin(long slotId, Adapter winner, Adapter loser) {
        try {
            // The win notice is sent only when there is a bid response. The victory is logged with
            // the loser passed along unchecked, so it may be null.
            if (winner != null && winner.getAdInfo(SdkEnvironment.adUnionId) != null) {
                if (winner.getBidResponsed() != null) {
                    winner.getBidResponsed().sendWinNotice(Factory.getAdTool().getContext());
                }

                bridavan.AdEventReporter.reportThirdPartyResult("mtg", slotId, winner.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_victory");
            }
        } catch (Exception e) {
            bridavan.AdEventReporter.reportThirdPartyFault("mtg", slotId, "P_third_party_victory", e.getLocalizedMessage());
        }
    }
}
