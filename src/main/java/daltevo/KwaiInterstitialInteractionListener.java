/*
 * Relays display events for one loaded Kwai interstitial: each callback logs an event against
 * adHolder.info and forwards it to adHolder.listener when one is set. showTimeMillis, set in
 * onAdShow, is the start point for the exposure time logged on close. Close also passes the same
 * report to scheduleReload with a delay argument of 500.
 */
package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

public final class KwaiInterstitialInteractionListener implements IKwaiInterstitialAdListener {
    public long showTimeMillis;
    public final drarovex.AdWrapper adHolder;
    public final drarovex.UnionAdSlot requestInfo;

    public final void onAdShow() {
        bridavan.AdEventReporter.reportImpression(this.adHolder.info);
        this.showTimeMillis = System.currentTimeMillis();
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onAdShow();
        }
    }

    public final void onAdClick() {
        bridavan.AdEventReporter.reportClick(this.adHolder.info);
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onAdVideoBarClick();
        }
    }

    public final void onAdClose() {
        // Exposure is now minus showTimeMillis; if onAdShow never ran, showTimeMillis is still 0
        // and the logged value equals the current epoch milliseconds.
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.showTimeMillis, this.adHolder.info);
        if (this.adHolder.listener != null) {
            // Closing the interstitial counts as an earned reward: the listener gets
            // onRewardVerify with amount 3000 and name "coin" before onAdClose. The reward and
            // close events are logged only in this branch, while exposure and the reload happen
            // either way.
            this.adHolder.listener.onRewardVerify(true, 3000, "coin");
            this.adHolder.listener.onAdClose();
            bridavan.AdEventReporter.reportReward(this.adHolder.info);
            bridavan.AdEventReporter.reportClose(this.adHolder.info);
        }
        dorvirio.AdLoader.scheduleReload(500L, this.adHolder.info);

    }

    public final void onAdPlayComplete() {
        bridavan.AdEventReporter.reportComplete(this.adHolder.info);
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onVideoComplete();
        }
    }

    public final void onAdShowFailed(final KwaiError kwaiError) {
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onVideoError(kwaiError.getCode(), kwaiError.getMsg());
        }
        // The error is logged under the request's own source tag, not a fixed one.
        bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, this.requestInfo.source, kwaiError.getCode(), kwaiError.getMsg());
    }

    public KwaiInterstitialInteractionListener(final drarovex.AdWrapper ad, final drarovex.UnionAdSlot request) {
        this.adHolder = ad;
        this.requestInfo = request;
    }
}
