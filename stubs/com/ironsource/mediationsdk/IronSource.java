// Stand-in for the ironSource LevelPlay SDK's IronSource, for builds and tests here (not the real SDK).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    // Revenue per impression of each filled ad; set by runs and tests.
    public static double revenue = 0.002;
    // When true, every load answers onAdLoadFailed with failCode and failMessage.
    public static boolean failLoad = false;
    public static int failCode = 509;
    public static String failMessage = "No fill";

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedListener;
    private static AdInfo interstitialAd;
    private static AdInfo rewardedAd;

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    // Init always succeeds: the listener is called on the main looper.
    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad) {
                interstitialAd = null;
                interstitialListener.onAdLoadFailed(new IronSourceError(failCode, failMessage));
            } else {
                interstitialAd = new AdInfo("interstitial", revenue);
                interstitialListener.onAdReady(interstitialAd);
            }
        });
    }

    public static void loadRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad) {
                rewardedAd = null;
                rewardedListener.onAdLoadFailed(new IronSourceError(failCode, failMessage));
            } else {
                rewardedAd = new AdInfo("rewarded_video", revenue);
                rewardedListener.onAdReady(rewardedAd);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialAd != null;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAd != null;
    }

    // Shows the loaded ad: opened, show succeeded, then closed. Without a loaded ad, show fails.
    public static void showInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo shown = interstitialAd;
            interstitialAd = null;
            if (shown == null) {
                interstitialListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
                return;
            }
            interstitialListener.onAdOpened(shown);
            interstitialListener.onAdShowSucceeded(shown);
            interstitialListener.onAdClosed(shown);
        });
    }

    // Shows the loaded ad: opened, rewarded, then closed. Without a loaded ad, show fails.
    public static void showRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo shown = rewardedAd;
            rewardedAd = null;
            if (shown == null) {
                rewardedListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
                return;
            }
            rewardedListener.onAdOpened(shown);
            rewardedListener.onAdRewarded(new Placement(), shown);
            rewardedListener.onAdClosed(shown);
        });
    }

    /**
     * Does nothing here; the real SDK needs these lifecycle calls.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
