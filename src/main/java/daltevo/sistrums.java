package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

/**
 * Kwai interstitial listener that grants a reward when the ad closes.
 */
public final class sistrums implements IKwaiInterstitialAdListener {
    public long unadjournment;
    public final drarovex.overhappy daltevo;
    public final drarovex.duncifying drarovex;

    public final void onAdShow() {
        bridavan.daltevo_2.dorrelin(this.daltevo.unadjournment);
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

    public final void onAdClose() {
        // Uses the show time set in onAdShow. If onAdShow never ran, the start is 0 and this
        // duration equals the current epoch time.
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, this.daltevo.unadjournment);
        if (this.daltevo.overhappy != null) {
            // Every close counts as a reward: 3000 "coin", given before onAdClose. The reward and
            // close logs are sent only when a callback exists.
            this.daltevo.overhappy.onRewardVerify(true, 3000, "coin");
            this.daltevo.overhappy.onAdClose();
            bridavan.daltevo_2.dorvirio(this.daltevo.unadjournment);
            bridavan.daltevo_2.daltevo(this.daltevo.unadjournment);
        }
        // Runs even without a callback, with a 500 ms value.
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

    public sistrums(final drarovex.overhappy ad, final drarovex.duncifying request) {
        this.daltevo = ad;
        this.drarovex = request;
    }
}
