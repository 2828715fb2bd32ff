// Stand-in for the Kwai Network SDK's KwaiAdLoaderManager, for builds and tests here (not the real SDK).
// A load tells onAdLoadStart, then answers on the main looper with a filled ad priced at that ad
// class's price, or with a KwaiError when that ad class's failLoad is set.
package com.kwai.network.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;
import com.kwai.network.sdk.loader.common.interf.IKwaiAdLoader;

public class KwaiAdLoaderManager {

    public IKwaiAdLoader<KwaiInterstitialAdRequest> buildInterstitialAdLoader(KwaiInterstitialAdConfig config) {
        return request -> answer(request.posId, config.loadListener, KwaiInterstitialAd.failLoad,
                new KwaiInterstitialAd(KwaiInterstitialAd.price, config.adListener));
    }

    public IKwaiAdLoader<KwaiRewardAdRequest> buildRewardAdLoader(KwaiRewardAdConfig config) {
        return request -> answer(request.posId, config.loadListener, KwaiRewardAd.failLoad,
                new KwaiRewardAd(KwaiRewardAd.price, config.adListener));
    }

    private static void answer(String posId, AdLoadListener listener, boolean fail, Object ad) {
        listener.onAdLoadStart(posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onAdLoadFailed(posId, new KwaiError(40001, "no fill"));
            } else {
                listener.onAdLoadSuccess(posId, ad);
            }
        });
    }
}
