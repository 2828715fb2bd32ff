/*
 * Defines the contract that each ad-platform adapter fulfils: a loaded ad reports its price,
 * source, id and validity, exposes the platform's own rewarded or interstitial ad object, and
 * shows a rewarded video. Two listener interfaces carry results back: one for the load outcome and
 * one for playback events. The platform getters each return one vendor's ad type, so a given
 * adapter fills only the getters that match its source. After a load succeeds, the caller sets a
 * creation time and an interaction listener before calling showRewardVideoAd, and can read that
 * listener back later.
 */
package com.android.base.lib;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import drarovex.AdLoadInfo;

import java.util.HashMap;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * 联盟sdk适配接口，
 * 所有广告平台sdk需实现该接口
 */
public interface Adapter {

    /**
     * Load-result callback. Its only tie to Cloneable is the marker interface, since it declares
     * no clone method of its own.
     */
    interface UnionRewardVideoAdListener extends Cloneable  {
        /**
         * 视频被加载
         */
        void onLoad(Adapter adapter);

        /**
         * 视频加载错误
         */
        void onError(int code, String message);
    }

    interface UnionRewardAdInteractionListener{
        /**
         * 广告展示
         */
        void onAdShow();
        /**
         * 广告关闭
         */
        void onAdClose();

        /**
         * 点击跳过
         */
        void onSkippedVideo();
        /**
         * 视频完成
         */
        void onVideoComplete();
        /**
         * 视频错误
         */
        void onVideoError(int code,String message);

        /**
         * Fired when the video's bar area is clicked.
         */
        void onAdVideoBarClick();

        //发放奖励
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }


    /**
     * 获取cpm
     */
    double getCpm();
    /**
     * 返回当前广告来源
     */
    String source();
    /**
     * 广告加载成功，返回广告对象
     */
    RewardVideoAd getRewardVideoAd();
    /**
     * getPAGRewardedAd
     */
    PAGRewardedAd getPAGRewardedAd();
    /**
     * getMBBidRewardVideoHandler
     */
    MBBidRewardVideoHandler getMBBidRewardVideoHandler();

    /**
     * Returns the bid response that goes with a bidding load.
     */
    BidResponsed getBidResponsed();

    /**
     * Returns the Kwai rewarded ad object.
     */
    KwaiRewardAd getKwaiRewardVideoAd();
    /**
     * Records the time at which the ad was created or loaded.
     */
    void setCreateTime(long time);
    /**
     * Sets the playback listener that receives events while the ad is on screen.
     */
    void setUnionRewardAdInteractionListener (UnionRewardAdInteractionListener  listener);
    /**
     * 广告加载成功，返回广告对象
     */
    InterstitialAd getInterstitialAd();
    /**
     * getPAGInterstitialAd
     */
    PAGInterstitialAd getPAGInterstitialAd();
    /**
     * getMBBidNewInterstitialHandler
     */
    MBBidNewInterstitialHandler getMBBidNewInterstitialHandler();
    /**
     * getKwaiInterstitialAd
     */
    KwaiInterstitialAd getKwaiInterstitialAd();

    /**
     * 返回当前广告数据的平台数据
     */
    HashMap<String, Object> getAdInfo();
    /**
     * 返回id
     */
    String getId();
    /**
     * 返回wf_sort
     */
    String getWfSort();
    /**
     * 返回value数值
     */
    AdLoadInfo getAdInfo(String key);
    /**
     * 广告缓存时间
     */
    String getCacheTime();
    /**
     * 广告是否有效
     */
    boolean isValid();

    /**
     * Shows the loaded rewarded video on the given activity.
     */
    void showRewardVideoAd(Activity activity);

    /**
     * Returns the listener that setUnionRewardAdInteractionListener stored.
     */
    UnionRewardAdInteractionListener getAdInteractionListener();
}
