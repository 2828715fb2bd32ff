package daltevo;

import android.app.Activity;
import android.content.Context;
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

public abstract class babools {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean unadjournment;

    public static void unadjournment(long bidId) {
        try {
            // Returns quietly when no bid list is stored for this id.
            final List drarovexList = (List) braravo.AdRegistry.limits.get(bidId);
            if (braravo.AdRegistry.limits.containsKey(bidId) && ((List) braravo.AdRegistry.limits.get(bidId)).size() > 0) {
                final List<Adapter> adapters = new CopyOnWriteArrayList<>();
                if (braravo.AdRegistry.activeAds.containsKey(bidId) && ((List) braravo.AdRegistry.activeAds.get(bidId)).size() > 0) {
                    adapters.add((Adapter) ((List) braravo.AdRegistry.activeAds.get(bidId)).get(0));
                }
                if (braravo.AdRegistry.loadedAds.containsKey(bidId) && ((List) braravo.AdRegistry.loadedAds.get(bidId)).size() > 0) {
                    adapters.add((Adapter) ((List) braravo.AdRegistry.loadedAds.get(bidId)).get(0));
                }

                // Sorting with dorvirio.unadjournment_2 puts the adapter to compare against at index
                // 0, and every bid below is priced against that one.
                Collections.sort(adapters, new dorvirio.unadjournment_2());
                // Each bid is judged on its own, so several bids that all beat the best loaded
                // adapter are all loaded.
                for (int i = 0; i < ((List) braravo.AdRegistry.limits.get(bidId)).size(); i++) {
                    // a bid that beats the best loaded adapter, or has none to beat, gets loaded, the others are told they lost
                    if (adapters.isEmpty() || Double.parseDouble(((drarovex.MtgBidResult) drarovexList.get(i)).price)
                            > adapters.get(0).getAdInfo(ungaited.braravo).cpm
                    ) {
                        unadjournment(bidId, (drarovex.MtgBidResult) drarovexList.get(i), new seduces(bidId));
                    } else {
                        ((drarovex.MtgBidResult) drarovexList.get(i)).bidResponse.sendLossNotice(Factory.getAdTool().getContext(), BidLossCode.bidPriceNotHighest());
                        bridavan.daltevo_2.unadjournment("mtg", bidId, adapters.get(0).getAdInfo(ungaited.braravo), (drarovex.MtgBidResult) drarovexList.get(i), "P_third_party_defeat");
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public static void unadjournment(long bidId, drarovex.MtgBidResult bidResult, seduces rewardVideoListener) {
        drarovex.UnionAdSlot ad = new drarovex.UnionAdSlot();
        ad.slotId = bidId;
        ad.slotType = 0;
        ad.isForce = false;
        ad.unitId = null;

        // When the SDK has not signalled success yet, nothing is loaded and nothing is logged; the
        // ad object built above is simply dropped.
        if (!unadjournment) {
            return;
        }

        ad.wfSwitch = "2";
        ad.unitId = bidResult.unitId;
        ad.placementId = bidResult.placementId;

        ad.createTime = System.currentTimeMillis();
        ad.requestTime = System.currentTimeMillis();
        bridavan.daltevo_2.unadjournment(ad, "mtg");

        // A type of 6 makes beshivers load an interstitial, and any other value loads a rewarded
        // video.
        int type = dorvirio.responsable.unadjournment(ad.slotId);

        try {
            // The load is posted to the main looper because the handler objects are created inside
            // beshivers.run.
            mainHandler.post(new beshivers(type, ad, bidResult, rewardVideoListener));
        } catch (Exception e) {
        }
    }

    public static void unadjournment(Activity activity, String options) {
        Context context = activity;

        // Options must read "appId&appKey" with both parts non-empty; any other shape is ignored
        // without logging.
        if (!TextUtils.isEmpty(options) && !unadjournment) {
            String[] idKey = options.split("&");
            if (idKey != null && idKey.length == 2) {
                final String appId = idKey[0];
                final String appKey = idKey[1];
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                    mainHandler.post(() -> {
                        MBridgeSDK mSDK = MBridgeSDKFactory.getMBridgeSDK();
                        Map<String, String> sdkMap = mSDK.getMBConfigurationMap(appId, appKey);
                        mSDK.init(sdkMap, context, new astigmatoscopy());
                    });
                }

                // Init runs asynchronously on the main thread, so on the first call this nearly
                // always reports 0; success only shows up on a later call.
                int result = unadjournment ? 1 : 0;
                HashMap values = bridavan.daltevo_2.bridavan(null);
                values.put("P_source_data", "mtg");
                values.put("P_initialize_success", "" + result);
                values.put(dorvirio.angulating.daltevo(1), "");
                bridavan.unadjournment_2.unadjournment("P_advert_initialize", values);
            }
        }
    }

    public static void unadjournment(long bidId, Adapter winner, Adapter loser) {
        try {
            // The loss notice and the log both require a loser with ad info; if the loser is null,
            // nothing happens.
            if ((winner instanceof Adapter || loser instanceof Adapter)
                    && loser != null && loser.getAdInfo(ungaited.braravo) != null) {

                if (loser.getBidResponsed() != null) {
                    loser.getBidResponsed().sendLossNotice(Factory.getAdTool().getContext(),
                            BidLossCode.bidPriceNotHighest());
                }

                bridavan.daltevo_2.unadjournment("mtg", bidId, loser.getAdInfo(ungaited.braravo), loser, "P_third_party_defeat");
            }
        } catch (Exception e) {
            bridavan.daltevo_2.unadjournment("mtg", bidId, "P_third_party_defeat", e.getLocalizedMessage());
        }
    }

    public static void daltevo(long bidId, Adapter winner, Adapter loser) {
        try {
            if (winner != null && winner.getAdInfo(ungaited.braravo) != null) {
                // This result is discarded; the same getter is called again for the log below.
                winner.getAdInfo(ungaited.braravo);

                if (winner.getBidResponsed() != null) {
                    winner.getBidResponsed().sendWinNotice(Factory.getAdTool().getContext());
                }

                bridavan.daltevo_2.unadjournment("mtg", bidId, winner.getAdInfo(ungaited.braravo), loser, "P_third_party_victory");
            }
        } catch (Exception e) {
            bridavan.daltevo_2.unadjournment("mtg", bidId, "P_third_party_victory", e.getLocalizedMessage());
        }
    }
}
