// Stand-in for the Kwai Network SDK's KwaiInterstitialAdRequest, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.interstitial.data;

public class KwaiInterstitialAdRequest {
    public final String posId;

    public KwaiInterstitialAdRequest(String posId) {
        this.posId = posId;
    }
}
