package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

/**
 * Kwai rewarded ad listener. It logs each event under the ad's report id and relays it to the ad's
 * overhappy callback when one is set.
 */
public final class responsable implements IKwaiRewardAdListener {
    public long unadjournment;
    public final drarovex.AdWrapper daltevo;
    public final drarovex.UnionAdSlot drarovex;

    public final void onAdShow() {
        // this.daltevo is used here before the null check below, so a null ad throws at this line.
        bridavan.daltevo_2.dorrelin(this.daltevo.info);
        // Show time in milliseconds; onAdClose subtracts it to get how long the ad was on screen.
        this.unadjournment = System.currentTimeMillis();
        if (this.daltevo != null && this.daltevo.listener != null) {
            this.daltevo.listener.onAdShow();
        }
    }

    public final void onAdClick() {
        bridavan.daltevo_2.unadjournment(this.daltevo.info);
        if (this.daltevo != null && this.daltevo.listener != null) {
            this.daltevo.listener.onAdVideoBarClick();
        }
    }

    public final void onRewardEarned() {
        if (this.daltevo != null && this.daltevo.listener != null) {
            bridavan.daltevo_2.dorvirio(this.daltevo.info);
            // Passes a reward amount of 0 and an empty name.
            this.daltevo.listener.onRewardVerify(true, 0, "");
        }
    }

    public final void onAdClose() {
        bridavan.daltevo_2.daltevo(this.daltevo.info);
        // If onAdShow never ran, the start time is still 0 and this duration equals the current
        // epoch time.
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, this.daltevo.info);
        if (this.daltevo != null && this.daltevo.listener != null) {
            this.daltevo.listener.onAdClose();
        }
        // Runs after the close has been passed on, with a 500 ms value.
        dorvirio.responsable.unadjournment(500L, this.daltevo.info);

    }

    public final void onAdPlayComplete() {
        bridavan.daltevo_2.drarovex(this.daltevo.info);
        if (this.daltevo != null && this.daltevo.listener != null) {
            this.daltevo.listener.onVideoComplete();
        }
    }

    public final void onAdShowFailed(final KwaiError kwaiError) {
        if (this.daltevo != null && this.daltevo.listener != null) {
            this.daltevo.listener.onVideoError(kwaiError.getCode(), kwaiError.getMsg());
        }
        bridavan.daltevo_2.unadjournment(this.drarovex.slotId, this.drarovex.source, kwaiError.getCode(), kwaiError.getMsg());
    }

    public responsable(final drarovex.AdWrapper ad,final drarovex.UnionAdSlot request) {
        this.daltevo = ad;
        this.drarovex = request;
    }
}
