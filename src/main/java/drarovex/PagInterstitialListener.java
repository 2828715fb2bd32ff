/*
 * Maps Pangle interstitial callbacks onto the app's reward-ad callbacks, reporting each event with
 * the owner's info. Showing records the start time on the owner. Dismissal uses that time to
 * compute exposure, then grants a reward, closes, and schedules a reload.
 */
package drarovex;

import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public final class PagInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final AdWrapper owner;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public PagInterstitialListener(AdWrapper owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        // Completion and exposure are reported even without a listener. Reward and close are
        // reported only when one exists, and then the reward callback gets amount 3000 and name
        // "coin".
        bridavan.AdEventReporter.reportComplete(this.owner.info);
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.owner.showTime, this.owner.info);
        if (this.listener != null) {
            bridavan.AdEventReporter.reportReward(this.owner.info);
            bridavan.AdEventReporter.reportClose(this.owner.info);
            // Closing the interstitial always counts as a completed reward.
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        dorvirio.AdLoader.scheduleReload(0L, this.owner.info);
    }

    @Override
    public final void onAdClicked() {
        bridavan.AdEventReporter.reportClick(this.owner.info);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdShowed() {
        bridavan.AdEventReporter.reportImpression(this.owner.info);
        // The impression is reported before the start time is stored, the reverse of the Bigo
        // listener's order.
        this.owner.showTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }
}
