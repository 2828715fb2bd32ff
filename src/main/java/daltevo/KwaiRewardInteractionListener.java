/*
 * Tracks one shown Kwai rewarded ad. onAdShow records showTimeMillis, and each later callback logs
 * its event from adHolder.info. onAdClose logs exposure as the time since that show and then
 * schedules a reload from the same report. Rewards are reported only when a listener is set, and
 * show failures are logged against the request's slot and source.
 */
package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

/**
 * Kwai rewarded ad listener. It logs each event under the ad's report id and relays it to the ad's
 * listener callback when one is set.
 */
public final class KwaiRewardInteractionListener implements IKwaiRewardAdListener {
    public long showTimeMillis;
    public final drarovex.AdWrapper adHolder;
    public final drarovex.UnionAdSlot requestInfo;

    public final void onAdShow() {
        // this.adHolder is used here before the null check below, so a null ad throws at this line.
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

    /**
     * The reward event is logged only when a listener will receive onRewardVerify, with amount 0
     * and an empty name; the Kwai interstitial close passes 3000 and "coin".
     */
    public final void onRewardEarned() {
        if (this.adHolder != null && this.adHolder.listener != null) {
            bridavan.AdEventReporter.reportReward(this.adHolder.info);
            this.adHolder.listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onAdClose() {
        // Close is logged before exposure here; the interstitial listener logs exposure first and
        // logs close only when a listener is set.
        bridavan.AdEventReporter.reportClose(this.adHolder.info);
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.showTimeMillis, this.adHolder.info);
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onAdClose();
        }
        // The reload is scheduled whether or not a listener exists, and it is keyed by the same
        // report that was used for the close events.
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
        bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, this.requestInfo.source, kwaiError.getCode(), kwaiError.getMsg());
    }

    /**
     * No timing starts here; showTimeMillis stays 0 until onAdShow runs.
     */
    public KwaiRewardInteractionListener(final drarovex.AdWrapper ad,final drarovex.UnionAdSlot request) {
        this.adHolder = ad;
        this.requestInfo = request;
    }
}
