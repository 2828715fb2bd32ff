package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

/**
 * Kwai rewarded ad listener. It logs each event under the ad's report id and relays it to the ad's
 * overhappy callback when one is set.
 */
public final class responsable implements IKwaiRewardAdListener {
    public long unadjournment;
    public final drarovex.overhappy daltevo;
    public final drarovex.duncifying drarovex;

    public final void onAdShow() {
        // this.daltevo is used here before the null check below, so a null ad throws at this line.
        bridavan.daltevo_2.dorrelin(this.daltevo.unadjournment);
        // Show time in milliseconds; onAdClose subtracts it to get how long the ad was on screen.
        this.unadjournment = System.currentTimeMillis();
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onAdShow();
        }
    }

    public final void onAdClick() {
        bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment);
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onAdVideoBarClick();
        }
    }

    public final void onRewardEarned() {
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            bridavan.daltevo_2.dorvirio(this.daltevo.unadjournment);
            // Passes a reward amount of 0 and an empty name.
            this.daltevo.overhappy.onRewardVerify(true, 0, "");
        }
    }

    public final void onAdClose() {
        bridavan.daltevo_2.daltevo(this.daltevo.unadjournment);
        // If onAdShow never ran, the start time is still 0 and this duration equals the current
        // epoch time.
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, this.daltevo.unadjournment);
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onAdClose();
        }
        // Runs after the close has been passed on, with a 500 ms value.
        dorvirio.responsable.unadjournment(500L, this.daltevo.unadjournment);

    }

    public final void onAdPlayComplete() {
        bridavan.daltevo_2.drarovex(this.daltevo.unadjournment);
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onVideoComplete();
        }
    }

    public final void onAdShowFailed(final KwaiError kwaiError) {
        if (this.daltevo != null && this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onVideoError(kwaiError.getCode(), kwaiError.getMsg());
        }
        bridavan.daltevo_2.unadjournment(this.drarovex.unadjournment, this.drarovex.braravo, kwaiError.getCode(), kwaiError.getMsg());
    }

    public responsable(final drarovex.overhappy ad,final drarovex.duncifying request) {
        this.daltevo = ad;
        this.drarovex = request;
    }
}
