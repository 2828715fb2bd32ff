// Stand-in for the Bigo Ads SDK's RewardVideoAdRequest, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public class RewardVideoAdRequest {

    public static class Builder {
        /**
         * Ignores the slot id, which the real SDK uses to pick the ad slot.
         */
        public Builder withSlotId(String slotId) {
            return this;
        }

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest();
        }
    }
}
