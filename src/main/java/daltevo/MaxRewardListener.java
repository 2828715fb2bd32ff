/*
 * Handles the lifecycle of one AppLovin MAX rewarded slot and turns each MAX callback into union
 * listener calls and report events. onAdLoaded builds an AdLoadInfo from the request slot and the
 * loaded MaxAd and stores it in adHolder.info. The display, click, reward and hide callbacks then
 * report on that info. Load failures count up in failCount and post a delayed
 * RetryRewardedLoadTask, and a successful load resets the count.
 */
package daltevo;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

public final class MaxRewardListener implements MaxRewardedAdListener {
    public final drarovex.UnionAdSlot requestInfo;
    public final drarovex.AdWrapper adHolder;
    public final drarovex.AdListenerHolder callbackHolder;
    /**
     * Set in onAdDisplayed. onAdHidden subtracts it from the current time to get the on-screen
     * time.
     */
    public long displayTimeMillis;
    /**
     * Counts load failures since the last success. It sets the retry delay, raises the caller
     * error on the third failure, and is copied into loadFailCount on success.
     */
    public int failCount;
    /**
     * Reloaded at once when a display fails.
     */
    public final MaxRewardedAd rewardedAd;

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
        //用户完成观看，给与奖励
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onRewardVerify(true, 0, "");
            bridavan.AdEventReporter.reportReward(adHolder.info);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        //广告加载成功
        drarovex.AdLoadInfo adInfo;
        if (maxAd == null) {
            return;
        }

        adInfo = new drarovex.AdLoadInfo(requestInfo.slotId, requestInfo.unitId);
        adInfo.source = requestInfo.source;
        adInfo.wfSwitch = requestInfo.wfSwitch;
        adInfo.loadDuration = System.currentTimeMillis() - requestInfo.createTime;
        adInfo.requestDuration = System.currentTimeMillis() - requestInfo.requestTime;
        adInfo.loadFailCount = failCount;
        // The count is reset only after it has been copied, so the info carries the number of
        // failures before this success.
        failCount = 0;
        adInfo.networkName = maxAd.getNetworkName();
        adInfo.dspName = maxAd.getDspName();
        // The ad's revenue times 1000. A revenue of 0.002 gives a cpm of 2.0, and that value is
        // also used as bidPrice.
        adInfo.cpm = maxAd.getRevenue() * 1000;
        adInfo.revenue = maxAd.getRevenue();
        adInfo.placementId = maxAd.getNetworkPlacement();
        adInfo.unitId = maxAd.getAdUnitId();
        adInfo.bidPrice = adInfo.cpm;
        adHolder.info = adInfo;
        // Without a load listener, the info is stored but nothing is reported or delivered.
        if (callbackHolder.listener != null) {
            bridavan.AdEventReporter.reportFill(adInfo);
            //上报后清零耗时
            adInfo.loadDuration = 0;
            adInfo.requestDuration = 0;

            // Show is reported only for requests that are not preloads.
            if (!callbackHolder.isPreload) {
                bridavan.AdEventReporter.reportShow(adInfo);
            }
            callbackHolder.listener.delegate.onLoad(adHolder);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        //广告加载失败
        maxError.getCode();
        maxError.getMessage();
        failCount++;
        bridavan.AdEventReporter.reportAdError(requestInfo.slotId, requestInfo.source, maxError.getCode(), maxError.getMessage());
        // The delay doubles with each failure and is capped at 2^6. failCount 1 gives 2 s, 3 gives
        // 8 s, and 6 or more gives 64 s.
        long retryDelaySeconds = (long) Math.pow(2, Math.min(6, failCount));

        // A retry is posted on every failure, with the delay in seconds converted to milliseconds.
        new Handler().postDelayed(new RetryRewardedLoadTask(this), TimeUnit.SECONDS.toMillis(retryDelaySeconds));

        // The caller gets the error only on exactly the third failure. The message is the code, a
        // colon and the waterfall text.
        if (callbackHolder.listener != null && failCount == 3) {
            String errMsg = maxError.getCode() + ":" + maxError.getWaterfall().toString();
            callbackHolder.listener.delegate.onError(60007, errMsg);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        //广告展示
        displayTimeMillis = System.currentTimeMillis();
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onAdShow();
        }

        // placementId is refreshed from the displayed ad before the impression is reported.
        adHolder.info.placementId = maxAd.getNetworkPlacement();
        bridavan.AdEventReporter.reportImpression(adHolder.info);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        //广告展示失败
        rewardedAd.loadAd();
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onVideoError(maxError.getCode(), maxError.getMessage());
        }
        bridavan.AdEventReporter.reportAdError(requestInfo.slotId, requestInfo.source, maxError.getCode(), maxError.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        //广告点击回调
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onAdVideoBarClick();
        }
        bridavan.AdEventReporter.reportClick(adHolder.info);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        //广告消失回调
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onAdClose();
            bridavan.AdEventReporter.reportClose(adHolder.info);
            drarovex.AdLoadInfo adInfo = adHolder.info;
            // A display at 1 000 and a hide at 31 000 reports 30 000.
            bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - displayTimeMillis, adInfo);
        }
        // The reload is scheduled even when the holder has no listener.
        dorvirio.AdLoader.scheduleReload(500, adHolder.info);
    }

    public MaxRewardListener(drarovex.UnionAdSlot requestInfo, drarovex.AdWrapper adHolder, drarovex.AdListenerHolder callbackHolder, MaxRewardedAd rewardedAd) {
        this.requestInfo = requestInfo;
        this.adHolder = adHolder;
        this.callbackHolder = callbackHolder;
        this.rewardedAd = rewardedAd;
    }
}
