// Stand-in for the Kwai Network SDK's KwaiRewardAdRequest, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.reward.data;

public class KwaiRewardAdRequest {
    public final String posId;

    public KwaiRewardAdRequest(String posId) {
        this.posId = posId;
    }
}
