// Stand-in for the Kwai Network SDK's KwaiRewardAdConfig, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.reward.data;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiRewardAdConfig {
    public final AdLoadListener loadListener;
    public final IKwaiRewardAdListener adListener;

    KwaiRewardAdConfig(AdLoadListener loadListener, IKwaiRewardAdListener adListener) {
        this.loadListener = loadListener;
        this.adListener = adListener;
    }

    public static class Builder {
        private final AdLoadListener loadListener;
        private IKwaiRewardAdListener adListener;

        public Builder(AdLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        public Builder withKwaiRewardAdListener(IKwaiRewardAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public KwaiRewardAdConfig build() {
            return new KwaiRewardAdConfig(loadListener, adListener);
        }
    }
}
