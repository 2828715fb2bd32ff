// Stand-in for the Kwai Network SDK's KwaiInterstitialAd, for builds and tests here (not the real SDK).
// price is the bid (a string, as the SDK gives it) of the next loaded ad; failLoad makes the next
// loads answer with a KwaiError. An ad is ready from its load until it is shown.
package com.kwai.network.sdk.loader.business.interstitial.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

public class KwaiInterstitialAd {
    public static String price = "1.0";
    public static boolean failLoad;

    private final String bidPrice;
    private final IKwaiInterstitialAdListener listener;
    private final IKwaiBidController bidController = new IKwaiBidController();
    private boolean ready = true;

    public KwaiInterstitialAd(String bidPrice, IKwaiInterstitialAdListener listener) {
        this.bidPrice = bidPrice;
        this.listener = listener;
    }

    public String getPrice() {
        return bidPrice;
    }

    public IKwaiBidController getBidController() {
        return bidController;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays no ad: posts show, complete and close, unlike the SDK.
     */
    public void show(Activity activity) {
        ready = false;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onAdPlayComplete();
            listener.onAdClose();
        });
    }
}
