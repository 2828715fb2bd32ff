/*
 * Forwards Bigo rewarded-video callbacks to the app's union listener while reporting each event
 * against the wrapped ad's info; ShowAdTask installs it just before showing. Impression stamps
 * owner.showTime, which close uses for the exposure span, and close also destroys the ad and
 * schedules a reload.
 */
package drarovex;

import com.android.base.lib.Adapter;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

public final class RewardVideoListener implements RewardAdInteractionListener {

    public final AdWrapper owner;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public RewardVideoListener(AdWrapper owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
        owner.showTime = System.currentTimeMillis();
        bridavan.AdEventReporter.reportImpression(owner.info);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        bridavan.AdEventReporter.reportClick(owner.info);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClosed() {
        // The destroyed ad is nulled on the owner so it is not returned again; a failure here is
        // swallowed so reporting and reload still run.
        try {
            owner.getRewardVideoAd().destroy();
            owner.bigoRewardVideoAd = null;
        } catch (Exception ignored) {
        }
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - owner.showTime, owner.info);
        bridavan.AdEventReporter.reportClose(owner.info);
        if (listener != null) {
            listener.onAdClose();
        }
        // Reload is requested with zero delay after the app's close callback, using the same info.
        dorvirio.AdLoader.scheduleReload(0L, owner.info);
    }

    @Override
    public void onAdRewarded() {
        if (listener != null) {
            // The reward is reported only when a listener is attached; the listener receives fixed
            // arguments.
            bridavan.AdEventReporter.reportReward(owner.info);
            listener.onRewardVerify(true, 3000, "");
        }
    }

    @Override
    public void onAdError(AdError adError) {
        if (listener != null) {
            listener.onVideoError(adError.getCode(), adError.getMessage());
        }
    }
}
