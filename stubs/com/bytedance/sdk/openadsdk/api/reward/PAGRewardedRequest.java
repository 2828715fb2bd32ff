// Stand-in for Pangle's PAGRewardedRequest, for builds and tests here (not the real SDK).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
