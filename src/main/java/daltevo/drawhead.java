package daltevo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * Interstitial load listener whose fills are tagged "pgl".
 */
public final class drawhead implements PAGInterstitialAdLoadListener {

    public final drarovex.AdListenerHolder daltevo_3;

    // Copy of the request this listener was created for
    public final drarovex.UnionAdSlot unadjournment;

    public drawhead(drarovex.UnionAdSlot wfAdRequest, drarovex.AdListenerHolder fullVideoAdsWrapper) {
        this.daltevo_3 = fullVideoAdsWrapper;
        this.unadjournment = wfAdRequest.clone();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGInterstitialAd pAGInterstitialAd = (PAGInterstitialAd) obj;
        // A null ad is reported as -1 with an empty message, and only when a listener is set.
        if (pAGInterstitialAd == null) {
            drarovex.ForwardingVideoAdListener fullVideoAdListener = this.daltevo_3.listener;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.delegate.onError(-1, "");
                return;
            }
            return;
        }
        drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(this.unadjournment.slotId, this.unadjournment.unitId);
        bidInfo.source = "pgl";
        bidInfo.dorrelin = 3;
        // Missing keys leave vajrasana and desirefulness null. A failure here is printed, and
        // price handling still runs.
        try {
            if (pAGInterstitialAd.getMediaExtraInfo() != null) {
                bidInfo.requestId = (String) pAGInterstitialAd.getMediaExtraInfo().get("request_id");
                bidInfo.tagId = (String) pAGInterstitialAd.getMediaExtraInfo().get("tag_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The price comes from the ad's extra info only when sistrums is "2". Otherwise
            // touchstones takes the request's duncifying. A missing map or a price that does not
            // parse leaves the defaults.
            if ("2".equals(this.unadjournment.wfSwitch)) {
                bidInfo.cpm = Double.parseDouble(String.format("%s", pAGInterstitialAd.getMediaExtraInfo().get("price")).replace(",", "."));
                bidInfo.bidPrice = bidInfo.cpm;
            } else {
                bidInfo.cpm = this.unadjournment.cpm;
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
        bidInfo.wfSwitch = this.unadjournment.wfSwitch;
        bidInfo.wfSort = this.unadjournment.wfSort;
        bidInfo.validTime = this.unadjournment.validTime;
        bidInfo.loadDuration = System.currentTimeMillis() - this.unadjournment.createTime;
        bidInfo.requestDuration = System.currentTimeMillis() - this.unadjournment.requestTime;
        bidInfo.faulting = 0;
        bidInfo.placementId = this.unadjournment.unitId;
        bidInfo.unitId = this.unadjournment.unitId;
        // A fill matched by photoactivation while daltevo_3.drarovex is set is logged as a duplicate
        // and dropped with neither onLoad nor onError. If remoteConfig exists and its check is
        // false, the wrapper's daltevo gets "pgl".
        if (photoactivation.unadjournment(this.unadjournment.slotId, pAGInterstitialAd) && this.daltevo_3.isPreload) {
            bridavan.unadjournment_2.unadjournment("P_advert_fill_duplicate", bridavan.daltevo_2.bridavan(bidInfo));
            unadjournment.unadjournment_2 remoteConfig = this.daltevo_3.adSession;
            if (remoteConfig != null && !remoteConfig.unadjournment()) {
                drarovex.AdListenerHolder fullVideoAdsWrapper = this.daltevo_3;
                fullVideoAdsWrapper.adSession.unadjournment("pgl");
                return;
            }
            return;
        }
        drarovex.AdWrapper fullVideoAd = new drarovex.AdWrapper(pAGInterstitialAd, bidInfo);
        bridavan.daltevo_2.braravo(bidInfo);
        bidInfo.loadDuration = 0L;
        bidInfo.requestDuration = 0L;
        if (!this.daltevo_3.isPreload) {
            bridavan.daltevo_2.fittage(bidInfo);
        }
        drarovex.ForwardingVideoAdListener fullVideoAdListener2 = this.daltevo_3.listener;
        if (fullVideoAdListener2 != null) {
            fullVideoAdListener2.delegate.onLoad(fullVideoAd);
        }
    }

    @Override
    public final void onError(int i, String str) {
        if (!this.daltevo_3.isPreload) {
            bridavan.daltevo_2.unadjournment(this.unadjournment, "pgl", i + ":" + str);
        }
        unadjournment.unadjournment_2 remoteConfig = this.daltevo_3.adSession;
        // With remoteConfig present and its check false, the error goes to the wrapper's daltevo
        // instead of the listener. Otherwise the listener gets the original code and message.
        if (remoteConfig != null && !remoteConfig.unadjournment()) {
            drarovex.AdListenerHolder fullVideoAdsWrapper = this.daltevo_3;
            fullVideoAdsWrapper.adSession.unadjournment("pgl");
            return;
        }
        drarovex.ForwardingVideoAdListener fullVideoAdListener = this.daltevo_3.listener;
        if (fullVideoAdListener != null) {
            fullVideoAdListener.delegate.onError(i, str);
        }
    }
}
