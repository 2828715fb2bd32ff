package daltevo;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

/**
 * Interstitial load listener whose fills are tagged "pgl".
 */
public final class PagInterstitialLoadListener implements PAGInterstitialAdLoadListener {

    /**
     * Kept as passed, not cloned, so isPreload, listener and adSession are read as they stand when
     * a callback arrives.
     */
    public final drarovex.AdListenerHolder callbackHolder;

    // Copy of the request this listener was created for
    public final drarovex.UnionAdSlot requestInfo;

    public PagInterstitialLoadListener(drarovex.UnionAdSlot wfAdRequest, drarovex.AdListenerHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
        this.requestInfo = wfAdRequest.clone();
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        PAGInterstitialAd interstitialAd = (PAGInterstitialAd) loaded;
        // A null ad is reported as -1 with an empty message, and only when a listener is set.
        if (interstitialAd == null) {
            drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
            if (listener != null) {
                listener.delegate.onError(-1, "");
                return;
            }
            return;
        }
        drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
        bidInfo.source = "pgl";
        bidInfo.dorrelin = 3;
        // Missing keys leave requestId and tagId null. A failure here is printed, and
        // price handling still runs.
        try {
            if (interstitialAd.getMediaExtraInfo() != null) {
                bidInfo.requestId = (String) interstitialAd.getMediaExtraInfo().get("request_id");
                bidInfo.tagId = (String) interstitialAd.getMediaExtraInfo().get("tag_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The price comes from the ad's extra info only when wfSwitch is "2". Otherwise
            // cpm takes the request's cpm. A missing map or a price that does not
            // parse leaves the defaults.
            if ("2".equals(this.requestInfo.wfSwitch)) {
                // Commas become dots, so "1,25" parses as 1.25. A missing price formats as "null",
                // which throws, and cpm stays at its default.
                bidInfo.cpm = Double.parseDouble(String.format("%s", interstitialAd.getMediaExtraInfo().get("price")).replace(",", "."));
                // bidPrice is set only in bid mode. Otherwise it keeps its default.
                bidInfo.bidPrice = bidInfo.cpm;
            } else {
                bidInfo.cpm = this.requestInfo.cpm;
            }
        } catch (Exception e2) {
            e2.getMessage();
        }
        bidInfo.wfSwitch = this.requestInfo.wfSwitch;
        bidInfo.wfSort = this.requestInfo.wfSort;
        bidInfo.validTime = this.requestInfo.validTime;
        // Durations run from the timestamps set when the load was dispatched.
        bidInfo.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
        bidInfo.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
        bidInfo.faulting = 0;
        // placementId takes the unit id, not the request's placementId.
        bidInfo.placementId = this.requestInfo.unitId;
        bidInfo.unitId = this.requestInfo.unitId;
        // A fill matched by PagSdkHelper while callbackHolder.isPreload is set is logged as a
        // duplicate and dropped with neither onLoad nor onError. If adSession exists and
        // isSettled() is false, callback.adSession gets "pgl".
        if (PagSdkHelper.isAlreadyCached(this.requestInfo.slotId, interstitialAd) && this.callbackHolder.isPreload) {
            bridavan.EventTracker.track("P_advert_fill_duplicate", bridavan.AdEventReporter.baseParams(bidInfo));
            unadjournment.AdSession adSession = this.callbackHolder.adSession;
            if (adSession != null && !adSession.isSettled()) {
                drarovex.AdListenerHolder callback = this.callbackHolder;
                callback.adSession.onSourceFailed("pgl");
                return;
            }
            return;
        }
        drarovex.AdWrapper wrapper = new drarovex.AdWrapper(interstitialAd, bidInfo);
        bridavan.AdEventReporter.reportFill(bidInfo);
        // The durations are zeroed after the fill report, so the show report and the listener see
        // 0.
        bidInfo.loadDuration = 0L;
        bidInfo.requestDuration = 0L;
        // Show is reported at fill time only for loads that are not preloads.
        if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportShow(bidInfo);
        }
        drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
        if (listener != null) {
            listener.delegate.onLoad(wrapper);
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Preload errors are never reported, but they still reach the session or the listener.
        if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo, "pgl", code + ":" + message);
        }
        unadjournment.AdSession adSession = this.callbackHolder.adSession;
        // With adSession present and isSettled() false, the error goes to callback.adSession
        // instead of the listener. Otherwise the listener gets the original code and message.
        if (adSession != null && !adSession.isSettled()) {
            drarovex.AdListenerHolder callback = this.callbackHolder;
            callback.adSession.onSourceFailed("pgl");
            return;
        }
        drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
        if (listener != null) {
            listener.delegate.onError(code, message);
        }
    }
}
