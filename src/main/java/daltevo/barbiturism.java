package daltevo;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

/**
 * One listener per Max interstitial. It tracks consecutive load failures, retries the load with
 * backoff, and forwards show, click and close events to the holder's callback.
 */
public final class barbiturism implements MaxAdListener {
    public final drarovex.UnionAdSlot duncifying;
    public long lastShownTime;
    public final drarovex.AdListenerHolder npCachedVideoListener;
    public final drarovex.AdWrapper overhappy;
    public int loadFailCount = 0;
    public final MaxInterstitialAd interstitialAd;

    public barbiturism(drarovex.UnionAdSlot thisAd, drarovex.AdWrapper ad, drarovex.AdListenerHolder npCachedVideoListener, MaxInterstitialAd interstitialAd) {
        this.duncifying = thisAd;
        this.overhappy = ad;
        this.npCachedVideoListener = npCachedVideoListener;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.lastShownTime = System.currentTimeMillis();

        if (this.overhappy != null) {
            drarovex.AdWrapper adHolder = this.overhappy;
            if (adHolder.listener != null) {
                adHolder.listener.onAdShow();
            }
        }
        // This line runs even when overhappy is null, which throws; the null check above only
        // guards the callback.
        this.overhappy.info.placementId = maxAd.getNetworkPlacement();
        bridavan.daltevo_2.dorrelin(this.overhappy.info);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        if (this.overhappy != null) {
            drarovex.AdWrapper adHolder = this.overhappy;
            if (adHolder.listener != null) {
                adHolder.listener.onVideoComplete();
                // Interstitials have no reward of their own, so closing one is reported as a
                // completed video with a verified reward of 0.
                this.overhappy.listener.onRewardVerify(true, 0, "");

                this.overhappy.listener.onAdClose();
                bridavan.daltevo_2.drarovex(this.overhappy.info);
                bridavan.daltevo_2.dorvirio(this.overhappy.info);
                bridavan.daltevo_2.daltevo(this.overhappy.info);
            }
        }

        drarovex.AdLoadInfo duration = this.overhappy.info;
        long first = System.currentTimeMillis() - this.lastShownTime;
        bridavan.daltevo_2.unadjournment(first, duration);

        // Work tied to this ad is scheduled 500 ms after close.
        dorvirio.responsable.unadjournment(500L, this.overhappy.info);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        if (this.overhappy != null) {
            drarovex.AdWrapper adHolder = this.overhappy;
            if (adHolder.listener != null) {
                adHolder.listener.onAdVideoBarClick();
            }
        }

        bridavan.daltevo_2.unadjournment(this.overhappy.info);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) {
            return;
        }
        // 广告加载成功
        final drarovex.AdLoadInfo arm = new drarovex.AdLoadInfo(this.duncifying.slotId, this.duncifying.unitId);
        arm.source = this.duncifying.source;
        arm.wfSwitch = this.duncifying.wfSwitch;
        // These are measured from the two load start times on duncifying; with a cache listener
        // they are reset to 0 further down.
        arm.loadDuration = System.currentTimeMillis() - this.duncifying.createTime;
        arm.requestDuration = System.currentTimeMillis() - this.duncifying.requestTime;
        arm.loadFailCount = this.loadFailCount;
        // The failure streak is copied into the result and then reset, so backoff starts over
        // after each success.
        loadFailCount = 0;
        arm.networkName = maxAd.getNetworkName();
        arm.dspName = maxAd.getDspName();
        // getRevenue is per impression, so times 1000 gives a price per thousand; for example,
        // 0.002 becomes 2.0.
        arm.cpm = maxAd.getRevenue() * 1000;
        arm.revenue = maxAd.getRevenue();
        arm.placementId = maxAd.getNetworkPlacement();
        arm.unitId = maxAd.getAdUnitId();
        arm.bidPrice = arm.cpm;

        this.overhappy.info = arm;

        if (this.npCachedVideoListener.listener != null) {
            bridavan.daltevo_2.braravo(arm);

            arm.loadDuration = 0;
            arm.requestDuration = 0;

            if (!this.npCachedVideoListener.isPreload) {
                bridavan.daltevo_2.fittage(arm);
            }

            this.npCachedVideoListener.listener.delegate.onLoad(this.overhappy);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        loadFailCount++;

        bridavan.daltevo_2.unadjournment(this.duncifying.slotId, this.duncifying.source, maxError.getCode(), maxError.getMessage());

        // retry with exponential backoff, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadFailCount)));
        new Handler().postDelayed(new RetryLoadTask(this), retryDelay);

        drarovex.ForwardingVideoAdListener listener = this.npCachedVideoListener.listener;
        if (listener == null) {
            return;
        }

        // The listener hears about the error once, on exactly the third failure in a row; later
        // failures keep retrying silently.
        if (loadFailCount == 3) {
            String errorMessage = maxError.getCode() + ":" + maxError.getWaterfall().toString();
            listener.delegate.onError(60007, errorMessage);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A new ad is requested right away so one is ready for the next show.
        this.interstitialAd.loadAd();
        if (this.overhappy != null && this.overhappy.listener != null) {
            this.overhappy.listener.onVideoError(maxError.getCode(), maxError.getMessage());
        }

        bridavan.daltevo_2.unadjournment(this.duncifying.slotId, this.duncifying.source, maxError.getCode(), maxError.getMessage());
    }
}
