// Stand-in for Pangle's PAGInterstitialAdInteractionListener, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
