// Stand-in for Pangle's PAGInterstitialAdLoadListener, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    // The ad arrives as a PAGInterstitialAd.
    void onAdLoaded(Object ad);

    void onError(int code, String message);
}
