// Stand-in for the Bigo Ads SDK's RewardVideoAdLoader, for builds and tests here (not the real SDK).
// A load is answered on the main looper with a filled RewardVideoAd priced at RewardVideoAd.price,
// or with an AdError when RewardVideoAd.failLoad is set.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class RewardVideoAdLoader {
    private final AdLoadListener listener;

    RewardVideoAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request here; the real SDK loads for its slot.
     */
    public void loadAd(RewardVideoAdRequest request) {
        final boolean fail = RewardVideoAd.failLoad;
        final double price = RewardVideoAd.price;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onError(new AdError(1001, "no fill"));
            } else {
                listener.onAdLoaded(new RewardVideoAd(new AdBid(price)));
            }
        });
    }

    public static class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
