// Stand-in for the Bigo Ads SDK's InterstitialAdLoader, for builds and tests here (not the real SDK).
// A load is answered on the main looper with a filled InterstitialAd priced at InterstitialAd.price,
// or with an AdError when InterstitialAd.failLoad is set.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class InterstitialAdLoader {
    private final AdLoadListener listener;

    InterstitialAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request's slot, unlike Bigo.
     */
    public void loadAd(InterstitialAdRequest request) {
        final boolean fail = InterstitialAd.failLoad;
        final double price = InterstitialAd.price;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onError(new AdError(1001, "no fill"));
            } else {
                listener.onAdLoaded(new InterstitialAd(new AdBid(price)));
            }
        });
    }

    public static class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
