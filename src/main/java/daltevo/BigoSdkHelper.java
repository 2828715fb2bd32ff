/*
 * Static helpers that tell a Bigo bid whether it lost or won an auction against another adapter,
 * then log the outcome. Each method picks the Bigo ad from an adapter, trying the rewarded video
 * ad before the interstitial. It calls notifyLoss or notifyWin on that ad's bid with the
 * opponent's price and source. Any exception becomes a fault report for the same slot and event
 * name.
 */
package daltevo;

import com.android.base.lib.Adapter;

import sg.bigo.ads.api.AdBid;

public abstract class BigoSdkHelper {
    public static boolean initialized;

    /**
     * The loser is the Bigo adapter whose bid is notified, while the winner supplies price and
     * source read through SdkEnvironment.adUnionId; a null loser throws and ends in the defeat
     * fault report.
     */
    public static void reportLoss(long slotId, Adapter winner, Adapter loser) {
        try {
            // If the winner has ad info, its price and network are reported; otherwise the stored
            // price for this slot is used with "other".
            if (winner instanceof Adapter || loser instanceof Adapter) {
                if (winner != null && winner.getAdInfo(SdkEnvironment.adUnionId) != null) {
                    double winnerPrice = winner.getAdInfo(SdkEnvironment.adUnionId).cpm;
                    String winnerSource = winner.getAdInfo(SdkEnvironment.adUnionId).source;
                    if(loser.getRewardVideoAd() != null) {
                        AdBid bid =  loser.getRewardVideoAd().getBid();
                        bid.notifyLoss(winnerPrice, winnerSource,101);
                    }else if (loser.getInterstitialAd() != null){
                        AdBid bid = loser.getInterstitialAd().getBid();
                        bid.notifyLoss(winnerPrice, winnerSource,101);
                    }
                    // The defeat result is reported in this branch even when the loser has neither
                    // ad type and no bid was notified.
                    bridavan.AdEventReporter.reportThirdPartyResult("bigo", slotId, winner.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_defeat");
                } else {
                    // no winner info: report the loss against the price stored for this slot
                    double otherPrice = braravo.ConfigStoreHolder.instance.getBidFloor(slotId);
                    if(loser.getRewardVideoAd() != null) {
                        loser.getRewardVideoAd().getBid().notifyLoss(otherPrice, "other",101);
                    }else if(loser.getInterstitialAd() != null) {
                        loser.getInterstitialAd().getBid().notifyLoss(otherPrice, "other",101);
                    }else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            bridavan.AdEventReporter.reportThirdPartyFault("bigo", slotId, "P_third_party_defeat", e.getLocalizedMessage());
        }
    }

    /**
     * This mirrors reportLoss with the roles swapped: the winner's bid is notified with the
     * loser's price and source. Nothing happens when the winner has no ad info, and a loser
     * without ad info throws a NullPointerException that ends in the victory fault report.
     */
    public static void reportWin(long slotId, Adapter winner, Adapter loser) {
        try {
            if (winner != null && winner.getAdInfo(SdkEnvironment.adUnionId) != null) {
                double loserPrice = loser.getAdInfo(SdkEnvironment.adUnionId).cpm;

                String loserSource = loser.getAdInfo(SdkEnvironment.adUnionId).source;

                if(winner.getRewardVideoAd() != null) {
                    AdBid bid =  winner.getRewardVideoAd().getBid();
                    bid.notifyWin(loserPrice, loserSource);
                }else if (winner.getInterstitialAd() != null){
                    AdBid bid =  winner.getInterstitialAd().getBid();
                    bid.notifyWin(loserPrice, loserSource);
                }
                bridavan.AdEventReporter.reportThirdPartyResult("bigo", slotId, winner.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_victory");
            }
        } catch (Exception e) {
            bridavan.AdEventReporter.reportThirdPartyFault("bigo", slotId, "P_third_party_victory", e.getLocalizedMessage());
        }
    }
}
