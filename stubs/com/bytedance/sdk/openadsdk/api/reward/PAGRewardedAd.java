// Stand-in for Pangle's PAGRewardedAd, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PAGRewardedAd {
    // Price put in each loaded ad's extra info under "price"
    public static double price = 1.0;
    // When set, loads answer onError instead of an ad
    public static boolean failLoad;
    // When set, show reports the reward as not earned
    public static boolean failReward;
    private static int loads;

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private PAGRewardedAdInteractionListener listener;
    // What the caller told this ad after the auction; null until told
    public Double winPrice;
    public Double lossPrice;
    public String lossReason;
    public String lossWinner;

    PAGRewardedAd(String slotId) {
        mediaExtraInfo.put("price", price);
        mediaExtraInfo.put("request_id", "pgl-rv-" + (++loads));
        mediaExtraInfo.put("tag_id", slotId);
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad) {
                listener.onError(1, "no fill");
            } else {
                listener.onAdLoaded(new PAGRewardedAd(slotId));
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Dismissed follows showed at once here; Pangle itself waits for the user to close the ad.
     */
    public void show(Activity activity) {
        listener.onAdShowed();
        if (failReward) {
            listener.onUserEarnedRewardFail(1, "not earned");
        } else {
            listener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
        }
        listener.onAdDismissed();
    }

    public void win(Double price) {
        winPrice = price;
    }

    public void loss(Double price, String reason, String winner) {
        lossPrice = price;
        lossReason = reason;
        lossWinner = winner;
    }
}
