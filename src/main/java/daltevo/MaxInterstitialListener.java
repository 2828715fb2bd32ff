/*
 * Drives one AppLovin MAX interstitial through load, display and close, keeping its results on
 * adHolder. A successful load builds a report from requestInfo and the MaxAd's revenue; logging
 * and onLoad happen only when callbackHolder has a listener. A failed load raises loadFailCount
 * and schedules a retry with a growing delay, and only the third consecutive failure reaches the
 * listener. lastShownTime, set on display, is used to log exposure when the ad is hidden, after
 * which a reload is scheduled.
 */
package daltevo;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public final class MaxInterstitialListener implements MaxAdListener {
    public final drarovex.UnionAdSlot requestInfo;
    /**
     * Set in onAdDisplayed; onAdHidden subtracts it from the current time to get the exposure.
     */
    public long lastShownTime;
    public final drarovex.AdListenerHolder callbackHolder;
    public final drarovex.AdWrapper adHolder;
    /**
     * Counts load failures since the last successful load; onAdLoaded copies it into the report
     * and then resets it to 0.
     */
    public int loadFailCount = 0;
    public final MaxInterstitialAd interstitialAd;

    public MaxInterstitialListener(drarovex.UnionAdSlot requestInfo, drarovex.AdWrapper adHolder, drarovex.AdListenerHolder callbackHolder, MaxInterstitialAd interstitialAd) {
        this.requestInfo = requestInfo;
        this.adHolder = adHolder;
        this.callbackHolder = callbackHolder;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        this.lastShownTime = System.currentTimeMillis();

        if (this.adHolder != null) {
            if (adHolder.listener != null) {
                adHolder.listener.onAdShow();
            }
        }
        // This line runs even when adHolder is null, which throws; the null check above only
        // guards the callback.
        this.adHolder.info.placementId = maxAd.getNetworkPlacement();
        // The impression is logged after placementId is overwritten, so it carries the displayed
        // ad's network placement.
        bridavan.AdEventReporter.reportImpression(this.adHolder.info);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // When a listener exists it gets onVideoComplete, onRewardVerify(true, 0, "") and
        // onAdClose in that order. Only then are the complete, reward and close events logged.
        if (this.adHolder != null) {
            if (adHolder.listener != null) {
                adHolder.listener.onVideoComplete();
                this.adHolder.listener.onRewardVerify(true, 0, "");

                this.adHolder.listener.onAdClose();
                bridavan.AdEventReporter.reportComplete(this.adHolder.info);
                bridavan.AdEventReporter.reportReward(this.adHolder.info);
                bridavan.AdEventReporter.reportClose(this.adHolder.info);
            }
        }

        drarovex.AdLoadInfo adInfo = this.adHolder.info;
        long shownMillis = System.currentTimeMillis() - this.lastShownTime;
        // Exposure is logged even without a listener, as is the reload; for example, a hide 15000
        // ms after lastShownTime logs 15000.
        bridavan.AdEventReporter.reportExposure(shownMillis, adInfo);

        dorvirio.AdLoader.scheduleReload(500L, this.adHolder.info);
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        if (this.adHolder != null) {
            if (adHolder.listener != null) {
                adHolder.listener.onAdVideoBarClick();
            }
        }

        bridavan.AdEventReporter.reportClick(this.adHolder.info);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (maxAd == null) {
            return;
        }
        // 广告加载成功
        final drarovex.AdLoadInfo adInfo = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
        adInfo.source = this.requestInfo.source;
        adInfo.wfSwitch = this.requestInfo.wfSwitch;
        // These are measured from the two load start times on requestInfo; with a listener on
        // callbackHolder they are reset to 0 further down.
        adInfo.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
        adInfo.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
        adInfo.loadFailCount = this.loadFailCount;
        loadFailCount = 0;
        adInfo.networkName = maxAd.getNetworkName();
        adInfo.dspName = maxAd.getDspName();
        // cpm is revenue times 1000, so revenue 0.0025 gives a cpm of 2.5, and bidPrice copies
        // that cpm.
        adInfo.cpm = maxAd.getRevenue() * 1000;
        adInfo.revenue = maxAd.getRevenue();
        adInfo.placementId = maxAd.getNetworkPlacement();
        adInfo.unitId = maxAd.getAdUnitId();
        adInfo.bidPrice = adInfo.cpm;

        // The report is stored even without a listener, so later display and hide callbacks still
        // have adHolder.info to report from.
        this.adHolder.info = adInfo;

        if (this.callbackHolder.listener != null) {
            bridavan.AdEventReporter.reportFill(adInfo);

            adInfo.loadDuration = 0;
            adInfo.requestDuration = 0;

            if (!this.callbackHolder.isPreload) {
                bridavan.AdEventReporter.reportShow(adInfo);
            }

            this.callbackHolder.listener.delegate.onLoad(this.adHolder);
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The count rises before the delay is computed, so even the first failure waits 2^1
        // seconds.
        loadFailCount++;

        bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, this.requestInfo.source, maxError.getCode(), maxError.getMessage());

        // retry with exponential backoff, capped at 64 seconds
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadFailCount)));
        // Delays run from 2000 ms after one failure to 8000 ms after three, and 64000 ms after six
        // or more. new Handler() binds to the calling thread's looper, so this callback needs a
        // thread that has one.
        new Handler().postDelayed(new RetryLoadTask(this), retryDelay);

        // The retry is already scheduled above, so retries continue even when there is no
        // listener.
        drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
        if (listener == null) {
            return;
        }

        // Only the third failure reaches the listener, as error 60007 with "code:waterfall".
        // Retries keep going after it, and later failures are not passed on.
        if (loadFailCount == 3) {
            String errorMessage = maxError.getCode() + ":" + maxError.getWaterfall().toString();
            listener.delegate.onError(60007, errorMessage);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A display failure starts a fresh load on the same MaxInterstitialAd before the error is
        // passed on and logged.
        this.interstitialAd.loadAd();
        if (this.adHolder != null && this.adHolder.listener != null) {
            this.adHolder.listener.onVideoError(maxError.getCode(), maxError.getMessage());
        }

        bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, this.requestInfo.source, maxError.getCode(), maxError.getMessage());
    }
}
