// Stand-in for the Bigo Ads SDK's RewardVideoAd, for builds and tests here (not the real SDK).
// price is the bid of the next loaded ad; failLoad makes the next loads answer with an AdError.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd extends Ad {
    public static double price = 1.0;
    public static boolean failLoad;

    private RewardAdInteractionListener listener;

    public RewardVideoAd(AdBid bid) {
        super(bid);
    }

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing; posts opened, impression, rewarded and closed, unlike Bigo.
     */
    public void show() {
        expired = true;
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdOpened();
            l.onAdImpression();
            l.onAdRewarded();
            l.onAdClosed();
        });
    }
}
