// Stand-in for the AppLovin MAX SDK's MaxRewardedAd, for builds and tests here (not the real SDK).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    // Revenue per impression of each filled ad; set by runs and tests.
    public static double revenue = 0.002;
    // When true, every load answers onAdLoadFailed with failCode and failMessage.
    public static boolean failLoad = false;
    public static int failCode = 204;
    public static String failMessage = "No fill";

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Gives a new object on each call, unlike MAX, which shares one instance per ad unit ID.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad) {
                ad = null;
                listener.onAdLoadFailed(adUnitId, new MaxError(failCode, failMessage));
            } else {
                ad = new MaxAd(adUnitId, revenue);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    // Shows the loaded ad: displayed, rewarded, then hidden. Without a loaded ad, display fails.
    public void showAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd shown = ad;
            ad = null;
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError(-1, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(shown);
            listener.onUserRewarded(shown, new MaxReward());
            listener.onAdHidden(shown);
        });
    }
}
