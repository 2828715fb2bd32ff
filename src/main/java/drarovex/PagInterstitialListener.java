package drarovex;

import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public final class PagInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final overhappy owner;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public PagInterstitialListener(overhappy owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        bridavan.daltevo_2.drarovex(this.owner.unadjournment);
        unadjournment_2 info = this.owner.unadjournment;
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.owner.swaver, info);
        if (this.listener != null) {
            bridavan.daltevo_2.dorvirio(this.owner.unadjournment);
            bridavan.daltevo_2.daltevo(this.owner.unadjournment);
            // Closing the interstitial always counts as a completed reward.
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        dorvirio.responsable.unadjournment(0L, this.owner.unadjournment);
    }

    @Override
    public final void onAdClicked() {
        bridavan.daltevo_2.unadjournment(this.owner.unadjournment);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdShowed() {
        bridavan.daltevo_2.dorrelin(this.owner.unadjournment);
        this.owner.swaver = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }
}
