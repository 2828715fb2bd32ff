package drarovex;

import com.android.base.lib.Adapter;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

public final class BigoInteractionListener implements AdInteractionListener {
    public final overhappy owner;
    public final Adapter.UnionRewardAdInteractionListener listener;

    public BigoInteractionListener(overhappy owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
        try {
            this.owner.bigoInterstitialAd.destroy();
            this.owner.bigoInterstitialAd = null;
        } catch (Exception e) {
        }
        unadjournment_2 info = this.owner.unadjournment;
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.owner.swaver, info);
        if (this.listener != null) {
            bridavan.daltevo_2.dorvirio(this.owner.unadjournment);
            bridavan.daltevo_2.daltevo(this.owner.unadjournment);
            // Closing the ad always counts as a completed reward.
            this.listener.onRewardVerify(true, 3000, "coin");
            this.listener.onAdClose();
        }
        dorvirio.responsable.unadjournment(0L, this.owner.unadjournment);
    }

    @Override
    public final void onAdError(AdError adError) {
        if (this.listener != null) {
            this.listener.onVideoError(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        this.owner.swaver = System.currentTimeMillis();
        bridavan.daltevo_2.dorrelin(this.owner.unadjournment);
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        bridavan.daltevo_2.unadjournment(this.owner.unadjournment);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }
}
