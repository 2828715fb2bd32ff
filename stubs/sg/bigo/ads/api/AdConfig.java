// Stand-in for the Bigo Ads SDK's AdConfig, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public class AdConfig {

    /**
     * Every setter is ignored, unlike Bigo's.
     */
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setChannel(String channel) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
