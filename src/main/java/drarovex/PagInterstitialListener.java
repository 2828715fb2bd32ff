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
        bridavan.daltevo_2.drarovex(this.owner.info);
        AdLoadInfo info = this.owner.info;
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.owner.showTime, info);
        if (this.listener != null) {
            bridavan.daltevo_2.dorvirio(this.owner.info);
            bridavan.daltevo_2.daltevo(this.owner.info);
            // Closing the interstitial always counts as a completed reward.
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        dorvirio.responsable.unadjournment(0L, this.owner.info);
    }

    @Override
    public final void onAdClicked() {
        bridavan.daltevo_2.unadjournment(this.owner.info);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdShowed() {
        bridavan.daltevo_2.dorrelin(this.owner.info);
        this.owner.showTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }
}
