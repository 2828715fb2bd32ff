package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

/**
 * Kwai interstitial listener that grants a reward when the ad closes.
 */
public final class sistrums implements IKwaiInterstitialAdListener {
    public long unadjournment;
    public final drarovex.AdWrapper daltevo;
    public final drarovex.UnionAdSlot drarovex;

    public final void onAdShow() {
        bridavan.daltevo_2.dorrelin(this.daltevo.info);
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

    public final void onAdClose() {
        // Uses the show time set in onAdShow. If onAdShow never ran, the start is 0 and this
        // duration equals the current epoch time.
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, this.daltevo.info);
        if (this.daltevo.listener != null) {
            // Every close counts as a reward: 3000 "coin", given before onAdClose. The reward and
            // close logs are sent only when a callback exists.
            this.daltevo.listener.onRewardVerify(true, 3000, "coin");
            this.daltevo.listener.onAdClose();
            bridavan.daltevo_2.dorvirio(this.daltevo.info);
            bridavan.daltevo_2.daltevo(this.daltevo.info);
        }
        // Runs even without a callback, with a 500 ms value.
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

    public sistrums(final drarovex.AdWrapper ad, final drarovex.UnionAdSlot request) {
        this.daltevo = ad;
        this.drarovex = request;
    }
}
