package daltevo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * Interstitial load listener whose fills are tagged "pgl".
 */
public final class drawhead implements PAGInterstitialAdLoadListener {

    public final drarovex.daltevo_2 daltevo_3;

    // Copy of the request this listener was created for
    public final drarovex.duncifying unadjournment;

    public drawhead(drarovex.duncifying wfAdRequest, drarovex.daltevo_2 fullVideoAdsWrapper) {
        this.daltevo_3 = fullVideoAdsWrapper;
        this.unadjournment = wfAdRequest.clone();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) obj;
        // A null ad is reported as -1 with an empty message, and only when a listener is set.
        if (pAGInterstitialAd == null) {
            drarovex.faulting fullVideoAdListener = this.daltevo_3.unadjournment;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.unadjournment.onError(-1, "");
                return;
            }
            return;
        }
        drarovex.unadjournment_2 bidInfo = new drarovex.unadjournment_2(this.unadjournment.unadjournment, this.unadjournment.bridavan);
        bidInfo.daltevo = "pgl";
        bidInfo.dorrelin = 3;
        // Missing keys leave vajrasana and desirefulness null. A failure here is printed, and
        // price handling still runs.
        try {
            if (pAGInterstitialAd.getMediaExtraInfo() != null) {
                bidInfo.vajrasana = (String) pAGInterstitialAd.getMediaExtraInfo().get("request_id");
                bidInfo.desirefulness = (String) pAGInterstitialAd.getMediaExtraInfo().get("tag_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The price comes from the ad's extra info only when sistrums is "2". Otherwise
            // touchstones takes the request's duncifying. A missing map or a price that does not
            // parse leaves the defaults.
            if ("2".equals(this.unadjournment.sistrums)) {
                bidInfo.touchstones = Double.parseDouble(String.format("%s", pAGInterstitialAd.getMediaExtraInfo().get("price")).replace(",", "."));
                bidInfo.angulating = bidInfo.touchstones;
            } else {
                bidInfo.touchstones = this.unadjournment.duncifying;
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
        bidInfo.recoin = this.unadjournment.sistrums;
        bidInfo.nonclotting = this.unadjournment.goumier;
        bidInfo.dreggily = this.unadjournment.angulating;
        bidInfo.sturine = System.currentTimeMillis() - this.unadjournment.fittage;
        bidInfo.overhappy = System.currentTimeMillis() - this.unadjournment.responsable;
        bidInfo.faulting = 0;
        bidInfo.paisa = this.unadjournment.bridavan;
        bidInfo.braravo = this.unadjournment.bridavan;
        // A fill matched by photoactivation while daltevo_3.drarovex is set is logged as a duplicate
        // and dropped with neither onLoad nor onError. If remoteConfig exists and its check is
        // false, the wrapper's daltevo gets "pgl".
        if (photoactivation.unadjournment(this.unadjournment.unadjournment, pAGInterstitialAd) && this.daltevo_3.drarovex) {
            bridavan.unadjournment_2.unadjournment("P_advert_fill_duplicate", bridavan.daltevo_2.bridavan(bidInfo));
            unadjournment.unadjournment_2 remoteConfig = this.daltevo_3.daltevo;
            if (remoteConfig != null && !remoteConfig.unadjournment()) {
                drarovex.daltevo_2 fullVideoAdsWrapper = this.daltevo_3;
                fullVideoAdsWrapper.daltevo.unadjournment("pgl");
                return;
            }
            return;
        }
        drarovex.overhappy fullVideoAd = new drarovex.overhappy(pAGInterstitialAd, bidInfo);
        bridavan.daltevo_2.braravo(bidInfo);
        bidInfo.sturine = 0L;
        bidInfo.overhappy = 0L;
        if (!this.daltevo_3.drarovex) {
            bridavan.daltevo_2.fittage(bidInfo);
        }
        drarovex.faulting fullVideoAdListener2 = this.daltevo_3.unadjournment;
        if (fullVideoAdListener2 != null) {
            fullVideoAdListener2.unadjournment.onLoad(fullVideoAd);
        }
    }

    @Override
    public final void onError(int i, String str) {
        if (!this.daltevo_3.drarovex) {
            bridavan.daltevo_2.unadjournment(this.unadjournment, "pgl", i + ":" + str);
        }
        unadjournment.unadjournment_2 remoteConfig = this.daltevo_3.daltevo;
        // With remoteConfig present and its check false, the error goes to the wrapper's daltevo
        // instead of the listener. Otherwise the listener gets the original code and message.
        if (remoteConfig != null && !remoteConfig.unadjournment()) {
            drarovex.daltevo_2 fullVideoAdsWrapper = this.daltevo_3;
            fullVideoAdsWrapper.daltevo.unadjournment("pgl");
            return;
        }
        drarovex.faulting fullVideoAdListener = this.daltevo_3.unadjournment;
        if (fullVideoAdListener != null) {
            fullVideoAdListener.unadjournment.onError(i, str);
        }
    }
}
