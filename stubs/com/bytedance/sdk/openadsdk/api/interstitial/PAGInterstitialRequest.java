// Stand-in for Pangle's PAGInterstitialRequest, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
