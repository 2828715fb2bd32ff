/*
 * Handles the result of a Kwai rewarded-video load for one waterfall request. A loaded ad is
 * stored on adHolder together with a new load report built from requestInfo and the ad's price.
 * That report is logged as a fill, then as a show unless preloading, before the listener's
 * delegate gets onLoad. A null ad or a load error goes to an unsettled adSession, or to the
 * listener's delegate when there is no session.
 */
package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Reward load listener tagged "kw". On success the loaded ad is stored into the adHolder passed
 * in, and that object is handed to the listener.
 */
public final class KwaiRewardLoadListener implements AdLoadListener {

    public final drarovex.AdWrapper adHolder;

    public final drarovex.UnionAdSlot requestInfo;

    public final drarovex.AdListenerHolder callbackHolder;

    @Override
    public final void onAdLoadStart(String posId) {
    }

    /**
     * The holder passed in is the object that later receives kwaiRewardAd and info and is handed
     * to onLoad.
     */
    public KwaiRewardLoadListener(drarovex.AdWrapper rewardAd, drarovex.UnionAdSlot wfAdRequest, drarovex.AdListenerHolder callbackHolder) {
        this.adHolder = rewardAd;
        this.requestInfo = wfAdRequest;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onAdLoadSuccess(String posId, Object loaded) {
        // The cast runs before the null check. A null value passes the cast and reaches the
        // no-fill path, while a non-null object of another type throws ClassCastException.
        KwaiRewardAd rewardAd = (KwaiRewardAd) loaded;
        if (rewardAd != null) {
            this.adHolder.kwaiRewardAd = rewardAd;
            drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
            bidInfo.source = "kw";
            bidInfo.dorrelin = 3;
            bidInfo.wfSwitch = this.requestInfo.wfSwitch;
            bidInfo.wfSort = this.requestInfo.wfSort;
            bidInfo.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
            // For example, a requestTime set 250 ms ago yields a requestDuration of 250.
            bidInfo.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
            bidInfo.faulting = 0;
            drarovex.UnionAdSlot request = this.requestInfo;
            bidInfo.placementId = request.unitId;
            bidInfo.unitId = request.unitId;
            // cpm and bidPrice both take the same parsed price; a price that does not
            // parse leaves both at their defaults.
            try {
                bidInfo.cpm = Double.parseDouble(rewardAd.getPrice());
                bidInfo.bidPrice = Double.parseDouble(rewardAd.getPrice());
            } catch (Exception e) {
            }
            rewardAd.getPrice();
            this.adHolder.info = bidInfo;
            bridavan.AdEventReporter.reportFill(bidInfo);
            // bidInfo is the same object stored on adHolder.info, so after this reset, reportShow
            // and the listener's holder both see zero durations.
            bidInfo.loadDuration = 0L;
            bidInfo.requestDuration = 0L;
            if (!this.callbackHolder.isPreload) {
                bridavan.AdEventReporter.reportShow(bidInfo);
            }
            drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
            if (listener != null) {
                listener.delegate.onLoad(this.adHolder);
            }
            // Returning here keeps the success path from also running the no-fill handling below.
            return;
        }
        // For a null ad: when adSession exists, the session may get "kw" and the listener is
        // not told. Without it, the listener gets -1. The 60008 report runs in both cases unless
        // isPreload is set.
        unadjournment.AdSession adSession = this.callbackHolder.adSession;
        if (adSession != null) {
            if (!adSession.isSettled()) {
                drarovex.AdListenerHolder callback = this.callbackHolder;
                callback.adSession.onSourceFailed("kw");
            }
        } else {
            drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
            if (listener != null) {
                listener.delegate.onError(-1, "fetch kwai rwd failed");
            }
        }
        if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "kw", 60008, "");
        }
    }

    @Override
    public final void onAdLoadFailed(String posId, KwaiError error) {
        // For example, code 5 with message "timeout" gives "5:timeout". This string is only
        // logged, and the listener receives the code and message separately.
        String errorDetail = error.getCode() + ":" + error.getMsg();
        if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo, "kw", errorDetail);
        }
        // Routing matches the no-fill path: when a session is present the listener is not told,
        // even once the session is settled.
        unadjournment.AdSession adSession = this.callbackHolder.adSession;
        if (adSession != null) {
            if (!adSession.isSettled()) {
                drarovex.AdListenerHolder callback = this.callbackHolder;
                callback.adSession.onSourceFailed("kw");
            }
        } else {
            drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
            if (listener != null) {
                listener.delegate.onError(error.getCode(), error.getMsg());
            }
        }
    }
}
