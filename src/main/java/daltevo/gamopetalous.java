package daltevo;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.concurrent.TimeUnit;

/**
 * Listener for MAX rewarded ads. failCount drives the retry backoff and is reset by a successful
 * load.
 */
public final class gamopetalous implements MaxRewardedAdListener {
    public final drarovex.duncifying requestInfo;
    public final drarovex.overhappy adHolder;
    public final drarovex.daltevo_2 callbackHolder;
    public long displayTimeMillis;
    public int failCount;
    public final MaxRewardedAd rewardedAd;

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
        //用户完成观看，给与奖励
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onRewardVerify(true, 0, "");
            bridavan.daltevo_2.dorvirio(adHolder.unadjournment);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        //广告加载成功
        drarovex.unadjournment_2 adInfo;
        if (maxAd == null) {
            return;
        }

        adInfo = new drarovex.unadjournment_2(requestInfo.unadjournment, requestInfo.bridavan);
        adInfo.daltevo = requestInfo.braravo;
        adInfo.recoin = requestInfo.sistrums;
        adInfo.sturine = System.currentTimeMillis() - requestInfo.fittage;
        adInfo.overhappy = System.currentTimeMillis() - requestInfo.responsable;
        // Stores the failures seen before this load, then resets the count.
        adInfo.swaver = failCount;
        failCount = 0;
        adInfo.nonlethal = maxAd.getNetworkName();
        adInfo.goumier = maxAd.getDspName();
        // Revenue per impression times 1000, so 0.0025 becomes 2.5.
        adInfo.touchstones = maxAd.getRevenue() * 1000;
        adInfo.manganize = maxAd.getRevenue();
        adInfo.paisa = maxAd.getNetworkPlacement();
        adInfo.braravo = maxAd.getAdUnitId();
        adInfo.angulating = adInfo.touchstones;
        adHolder.unadjournment = adInfo;
        // Without a registered callback, the ad info is stored but nothing is reported or
        // delivered.
        if (callbackHolder.unadjournment != null) {
            bridavan.daltevo_2.braravo(adInfo);
            //上报后清零耗时
            adInfo.sturine = 0;
            adInfo.overhappy = 0;

            if (!callbackHolder.drarovex) {
                bridavan.daltevo_2.fittage(adInfo);
            }
            callbackHolder.unadjournment.unadjournment.onLoad(adHolder);
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        //广告加载失败
        maxError.getCode();
        maxError.getMessage();
        failCount++;
        bridavan.daltevo_2.unadjournment(requestInfo.unadjournment, requestInfo.braravo, maxError.getCode(), maxError.getMessage());
        // Delay of 2^failCount seconds, capped at 64: 2, 4, 8, up to 64.
        long timeout = (long) Math.pow(2, Math.min(6, failCount));

        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // looper thread.
        new Handler().postDelayed(new preacid(this), TimeUnit.SECONDS.toMillis(timeout));

        // The caller hears of the error only on the third failure. Retries continue after that.
        if (callbackHolder.unadjournment != null && failCount == 3) {
            String errMsg = maxError.getCode() + ":" + maxError.getWaterfall().toString();
            callbackHolder.unadjournment.unadjournment.onError(60007, errMsg);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        //广告展示
        displayTimeMillis = System.currentTimeMillis();
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onAdShow();
        }

        adHolder.unadjournment.paisa = maxAd.getNetworkPlacement();
        bridavan.daltevo_2.dorrelin(adHolder.unadjournment);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        //广告展示失败
        rewardedAd.loadAd();
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onVideoError(maxError.getCode(), maxError.getMessage());
        }
        bridavan.daltevo_2.unadjournment(requestInfo.unadjournment, requestInfo.braravo, maxError.getCode(), maxError.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        //广告点击回调
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onAdVideoBarClick();
        }
        bridavan.daltevo_2.unadjournment(adHolder.unadjournment);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        //广告消失回调
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onAdClose();
            bridavan.daltevo_2.daltevo(adHolder.unadjournment);
            drarovex.unadjournment_2 adInfo = adHolder.unadjournment;
            bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - displayTimeMillis, adInfo);
        }
        // Runs even when there is no listener.
        dorvirio.responsable.unadjournment(500, adHolder.unadjournment);
    }

    public gamopetalous(drarovex.duncifying requestInfo, drarovex.overhappy adHolder, drarovex.daltevo_2 callbackHolder, MaxRewardedAd rewardedAd) {
        this.requestInfo = requestInfo;
        this.adHolder = adHolder;
        this.callbackHolder = callbackHolder;
        this.rewardedAd = rewardedAd;
    }
}
