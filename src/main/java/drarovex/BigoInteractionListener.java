/*
 * Turns Bigo interstitial callbacks into the app's reward-ad callbacks, reporting each event with
 * the owning wrapper's info. An impression stores the show time on the owner. On close, that time
 * gives the exposure duration, the Bigo ad is freed, and a reward is granted before the next load
 * is scheduled.
 */
package drarovex;

import com.android.base.lib.Adapter;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class BigoInteractionListener implements AdInteractionListener {
    public final AdWrapper owner;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public BigoInteractionListener(AdWrapper owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
        // The ad is destroyed and cleared first; any exception is swallowed so reporting, reward
        // and reload still run.
        try {
            this.owner.bigoInterstitialAd.destroy();
            this.owner.bigoInterstitialAd = null;
        } catch (Exception e) {
        }
        // Exposure is now minus showTime; if onAdImpression never ran, showTime keeps whatever
        // value the owner already held.
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.owner.showTime, this.owner.info);
        if (this.listener != null) {
            bridavan.AdEventReporter.reportReward(this.owner.info);
            bridavan.AdEventReporter.reportClose(this.owner.info);
            // Closing the ad always counts as a completed reward.
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        // A zero delay requests the reload right away, even when no listener is attached.
        dorvirio.AdLoader.scheduleReload(0L, this.owner.info);
    }

    @Override
    public final void onAdError(AdError adError) {
        if (this.listener != null) {
            this.listener.onVideoError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        this.owner.showTime = System.currentTimeMillis();
        bridavan.AdEventReporter.reportImpression(this.owner.info);
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        bridavan.AdEventReporter.reportClick(this.owner.info);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }
}
