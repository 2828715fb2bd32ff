// Stand-in for Pangle's PAGRewardedAdLoadListener, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    // The ad arrives as a PAGRewardedAd.
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
