// Stand-in for the Kwai Network SDK's KwaiInterstitialAdConfig, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.interstitial.data;

import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiInterstitialAdConfig {
    public final AdLoadListener loadListener;
    public final IKwaiInterstitialAdListener adListener;

    KwaiInterstitialAdConfig(AdLoadListener loadListener, IKwaiInterstitialAdListener adListener) {
        this.loadListener = loadListener;
        this.adListener = adListener;
    }

    public static class Builder {
        private final AdLoadListener loadListener;
        private IKwaiInterstitialAdListener adListener;

        public Builder(AdLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        public Builder withKwaiInterstitialAdListener(IKwaiInterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public KwaiInterstitialAdConfig build() {
            return new KwaiInterstitialAdConfig(loadListener, adListener);
        }
    }
}
