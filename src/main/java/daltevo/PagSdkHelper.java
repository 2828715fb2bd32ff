/*
 * Holds the PAG SDK init flag and helps with PAG bidding. isAlreadyCached reads request_id from a
 * PAG ad's media extra info and compares it with the requestId of each Adapter listed for the slot
 * in braravo.AdRegistry's loadedAds and activeAds maps. reportWin and reportLoss pick a price,
 * call win or loss on whichever rewarded or interstitial PAG ad the Adapter holds, and log the
 * outcome through bridavan.AdEventReporter. initialized is set by PagInitListener. Every method
 * catches all exceptions, so none of them throws to the caller.
 */
package daltevo;

import android.text.TextUtils;

import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PagSdkHelper {

    //是否已init
    public static boolean initialized;


    /**
     * 判断广告的request_id是否已在激励或插屏缓存列表中
     * @param slotId
     */
    public static boolean isAlreadyCached(long slotId, Object ad){
        // Starts empty, so an ad of neither PAG type, or one with no request_id, skips both
        // searches and returns false.
        String id = "";
        try {
            if (ad instanceof PAGInterstitialAd){
                // The cast expects request_id to be a String; another type or missing extra info
                // throws, and the catch turns that into false.
                id = (String) ((PAGInterstitialAd) ad).getMediaExtraInfo().get("request_id");
            }else if (ad instanceof PAGRewardedAd){
                id = (String) ((PAGRewardedAd) ad).getMediaExtraInfo().get("request_id");
            }
            if (!TextUtils.isEmpty(id)) {
                //判断激励
                ConcurrentHashMap<Long, List<Adapter>> loadedAds = braravo.AdRegistry.loadedAds;
                // The reward cache is searched first, then the interstitial cache. The first match
                // on requestId returns true.
                if (loadedAds != null && loadedAds.size() > 0
                        && loadedAds.containsKey(slotId)
                        && loadedAds.get(slotId) != null
                        && loadedAds.get(slotId).size() > 0){
                    // id.equals is called on the non-empty id, so an Adapter whose requestId is
                    // null simply does not match, while one whose ad info is null throws and ends
                    // the search with false.
                    for (int i=0;i<loadedAds.get(slotId).size();i++) {
                        if (id.equals(loadedAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).requestId)) {
                            return true;
                        }
                    }
                }
                //判断插屏
                ConcurrentHashMap<Long, List<Adapter>> activeAds = braravo.AdRegistry.activeAds;
                if (activeAds != null && activeAds.size() > 0
                        && activeAds.containsKey(slotId)
                        && activeAds.get(slotId) != null
                        && activeAds.get(slotId).size() > 0){
                    for (int i=0;i<activeAds.get(slotId).size();i++) {
                        if (id.equals(activeAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).requestId)) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception exception){
        }
        // Reached on no match, on an empty id and after any exception.
        return false;
    }

    /**
     * 通知PAG竞价失败
     * @param slotId
     * @param winnerAd
     */
    public static void reportLoss(long slotId, Adapter winnerAd, Adapter pagAd){
        try {
            // instanceof is false for null, so this passes when at least one of the two Adapters
            // is non-null.
            if (winnerAd instanceof Adapter || pagAd instanceof Adapter){
                if (winnerAd != null && winnerAd.getAdInfo(SdkEnvironment.adUnionId) != null){
                    // With a known winner, the loss reports that winner's price and its source
                    // id.
                    double winnerPrice = winnerAd.getAdInfo(SdkEnvironment.adUnionId).cpm;
                    String winnerSid = winnerAd.getAdInfo(SdkEnvironment.adUnionId).source;
                    // The rewarded ad is preferred and the interstitial is tried only when there
                    // is none; if the Adapter holds neither, no loss call is made, but the defeat
                    // event is still reported.
                    if (pagAd.getPAGRewardedAd() != null){
                        pagAd.getPAGRewardedAd().loss(winnerPrice, "102",winnerSid);
                    }else if (pagAd.getPAGInterstitialAd() != null){
                        pagAd.getPAGInterstitialAd().loss(winnerPrice, "102",winnerSid);
                    }
                    // The event carries the winner's ad info, not the PAG ad's.
                    bridavan.AdEventReporter.reportThirdPartyResult("pgl", slotId, winnerAd.getAdInfo(SdkEnvironment.adUnionId),winnerAd,"P_third_party_defeat");
                }else {
                    // With no usable winner, the slot-level price from braravo.ConfigStoreHolder is
                    // used and the winner id is sent as "other".
                    double price = braravo.ConfigStoreHolder.instance.getBidFloor(slotId);
                    // This branch reports no defeat event; only the PAG ad is told of the loss.
                    if (pagAd.getPAGRewardedAd() != null) {
                        pagAd.getPAGRewardedAd().loss(price, "102", "other");
                    }else if (pagAd.getPAGInterstitialAd() != null){
                        pagAd.getPAGInterstitialAd().loss(price, "102", "other");
                    }
                }
            }
        }catch (Exception exception) {
            // Any exception from either branch is logged as a defeat fault with its localized
            // message.
            bridavan.AdEventReporter.reportThirdPartyFault("pgl", slotId, "P_third_party_defeat",exception.getLocalizedMessage());

        }
    }

    /**
     * Tells the PAG ad it won and logs a victory event; does nothing when pagAd or its ad info is
     * null.
     */
    public static void reportWin(long slotId,Adapter pagAd,Adapter rivalAd){
        try {
            if (pagAd != null && pagAd.getAdInfo(SdkEnvironment.adUnionId) != null){
                // Starts with the slot-level price, which rivalAd's cpm replaces when a
                // rival exists.
                double winPrice = braravo.ConfigStoreHolder.instance.getBidFloor(slotId);
                if (rivalAd != null){
                    // Example: a floor of 1.5 and a rival cpm of 2.0 sends 2.0; with no rival, 1.5
                    // is sent.
                    winPrice = rivalAd.getAdInfo(SdkEnvironment.adUnionId).cpm;
                }
                if (pagAd.getPAGRewardedAd() != null) {
                   pagAd.getPAGRewardedAd().win(winPrice);
                }else if (pagAd.getPAGInterstitialAd() != null) {
                   pagAd.getPAGInterstitialAd().win(winPrice);
                }
                bridavan.AdEventReporter.reportThirdPartyResult("pgl", slotId ,pagAd.getAdInfo(SdkEnvironment.adUnionId),rivalAd,"P_third_party_victory");
            }
        }catch (Exception exception) {
            // A rival whose ad info is null throws above and is logged here as a victory fault.
            bridavan.AdEventReporter.reportThirdPartyFault("pgl",slotId, "P_third_party_victory",exception.getLocalizedMessage());

        }
    }
}
