// Stand-in for the Bigo Ads SDK's InterstitialAdRequest, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public class InterstitialAdRequest {

    public static class Builder {
        /**
         * Slot id ignored, unlike Bigo.
         */
        public Builder withSlotId(String slotId) {
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest();
        }
    }
}
