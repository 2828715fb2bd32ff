// Stand-in for the Kwai Network SDK's SdkConfig, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.api;

public class SdkConfig {
    public final KwaiInitCallback initCallback;

    SdkConfig(KwaiInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public static class Builder {
        private KwaiInitCallback initCallback;

        /**
         * Ignored, as are token and debug, unlike the SDK.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder token(String token) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(initCallback);
        }
    }
}
