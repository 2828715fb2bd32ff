package drarovex;

import com.android.base.lib.Adapter;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.RewardAdInteractionListener;

/**
 * Bigo rewarded-video callbacks, forwarded to the shared listener after the event is reported.
 */
public final class RewardVideoListener implements RewardAdInteractionListener {

    public final overhappy adWrapper;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public RewardVideoListener(overhappy adWrapper, Adapter.UnionRewardAdInteractionListener listener) {
        this.adWrapper = adWrapper;
        this.listener = listener;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {
        // The impression time is recorded here so onAdClosed can report how long the ad stayed on
        // screen.
        adWrapper.swaver = System.currentTimeMillis();
        bridavan.daltevo_2.dorrelin(adWrapper.unadjournment);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        unadjournment_2 adInfo = adWrapper.unadjournment;
        bridavan.daltevo_2.unadjournment(adInfo);
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClosed() {
        // The ad is destroyed and cleared on close so the same wrapper cannot show it again. A
        // null ad only throws here and is ignored.
        try {
            adWrapper.getRewardVideoAd().destroy();
            adWrapper.bigoRewardVideoAd = null;
        } catch (Exception ignored) {
        }
        unadjournment_2 adInfo = adWrapper.unadjournment;
        // If no impression occurred, swaver is still 0 and the duration equals the current epoch
        // time.
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - adWrapper.swaver, adInfo);
        bridavan.daltevo_2.daltevo(adWrapper.unadjournment);
        if (listener != null) {
            listener.onAdClose();
        }
        dorvirio.responsable.unadjournment(0L, adWrapper.unadjournment);
    }

    @Override
    public void onAdRewarded() {
        // The reward is reported only when a listener exists. Without one, nothing is reported at
        // all.
        if (listener != null) {
            bridavan.daltevo_2.dorvirio(adWrapper.unadjournment);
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
