// Stand-in for the Kwai Network SDK's IKwaiInterstitialAdListener, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.interstitial.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface IKwaiInterstitialAdListener {
    void onAdShow();

    void onAdShowFailed(KwaiError error);

    void onAdClick();

    void onAdPlayComplete();

    void onAdClose();
}
