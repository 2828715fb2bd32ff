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
    public final drarovex.duncifying duncifying;
    public long lastShownTime;
    public final drarovex.daltevo_2 npCachedVideoListener;
    public final drarovex.overhappy overhappy;
    public int loadFailCount = 0;
    public final MaxInterstitialAd interstitialAd;

    public barbiturism(drarovex.duncifying thisAd, drarovex.overhappy ad, drarovex.daltevo_2 npCachedVideoListener, MaxInterstitialAd interstitialAd) {
        this.duncifying = thisAd;
        this.overhappy = ad;
        this.npCachedVideoListener = npCachedVideoListener;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.lastShownTime = System.currentTimeMillis();

        if (this.overhappy != null) {
            drarovex.overhappy adHolder = this.overhappy;
            if (adHolder.overhappy != null) {
                adHolder.overhappy.onAdShow();
            }
        }
        // This line runs even when overhappy is null, which throws; the null check above only
        // guards the callback.
        this.overhappy.unadjournment.paisa = maxAd.getNetworkPlacement();
        bridavan.daltevo_2.dorrelin(this.overhappy.unadjournment);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        if (this.overhappy != null) {
            drarovex.overhappy adHolder = this.overhappy;
            if (adHolder.overhappy != null) {
                adHolder.overhappy.onVideoComplete();
                // Interstitials have no reward of their own, so closing one is reported as a
                // completed video with a verified reward of 0.
                this.overhappy.overhappy.onRewardVerify(true, 0, "");

                this.overhappy.overhappy.onAdClose();
                bridavan.daltevo_2.drarovex(this.overhappy.unadjournment);
                bridavan.daltevo_2.dorvirio(this.overhappy.unadjournment);
                bridavan.daltevo_2.daltevo(this.overhappy.unadjournment);
            }
        }

        drarovex.unadjournment_2 duration = this.overhappy.unadjournment;
        long first = System.currentTimeMillis() - this.lastShownTime;
        bridavan.daltevo_2.unadjournment(first, duration);

        // Work tied to this ad is scheduled 500 ms after close.
        dorvirio.responsable.unadjournment(500L, this.overhappy.unadjournment);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        if (this.overhappy != null) {
            drarovex.overhappy adHolder = this.overhappy;
            if (adHolder.overhappy != null) {
                adHolder.overhappy.onAdVideoBarClick();
            }
        }

        bridavan.daltevo_2.unadjournment(this.overhappy.unadjournment);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) {
            return;
        }
        // 广告加载成功
        final drarovex.unadjournment_2 arm = new drarovex.unadjournment_2(this.duncifying.unadjournment, this.duncifying.bridavan);
        arm.daltevo = this.duncifying.braravo;
        arm.recoin = this.duncifying.sistrums;
        // These are measured from the two load start times on duncifying; with a cache listener
        // they are reset to 0 further down.
        arm.sturine = System.currentTimeMillis() - this.duncifying.fittage;
        arm.overhappy = System.currentTimeMillis() - this.duncifying.responsable;
        arm.swaver = this.loadFailCount;
        // The failure streak is copied into the result and then reset, so backoff starts over
        // after each success.
        loadFailCount = 0;
        arm.nonlethal = maxAd.getNetworkName();
        arm.goumier = maxAd.getDspName();
        // getRevenue is per impression, so times 1000 gives a price per thousand; for example,
        // 0.002 becomes 2.0.
        arm.touchstones = maxAd.getRevenue() * 1000;
        arm.manganize = maxAd.getRevenue();
        arm.paisa = maxAd.getNetworkPlacement();
        arm.braravo = maxAd.getAdUnitId();
        arm.angulating = arm.touchstones;

        this.overhappy.unadjournment = arm;

        if (this.npCachedVideoListener.unadjournment != null) {
            bridavan.daltevo_2.braravo(arm);

            arm.sturine = 0;
            arm.overhappy = 0;

            if (!this.npCachedVideoListener.drarovex) {
                bridavan.daltevo_2.fittage(arm);
            }

            this.npCachedVideoListener.unadjournment.unadjournment.onLoad(this.overhappy);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        loadFailCount++;

        bridavan.daltevo_2.unadjournment(this.duncifying.unadjournment, this.duncifying.braravo, maxError.getCode(), maxError.getMessage());

        // retry with exponential backoff, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadFailCount)));
        new Handler().postDelayed(new RetryLoadTask(this), retryDelay);

        drarovex.faulting listener = this.npCachedVideoListener.unadjournment;
        if (listener == null) {
            return;
        }

        // The listener hears about the error once, on exactly the third failure in a row; later
        // failures keep retrying silently.
        if (loadFailCount == 3) {
            String errorMessage = maxError.getCode() + ":" + maxError.getWaterfall().toString();
            listener.unadjournment.onError(60007, errorMessage);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A new ad is requested right away so one is ready for the next show.
        this.interstitialAd.loadAd();
        if (this.overhappy != null && this.overhappy.overhappy != null) {
            this.overhappy.overhappy.onVideoError(maxError.getCode(), maxError.getMessage());
        }

        bridavan.daltevo_2.unadjournment(this.duncifying.unadjournment, this.duncifying.braravo, maxError.getCode(), maxError.getMessage());
    }
}
