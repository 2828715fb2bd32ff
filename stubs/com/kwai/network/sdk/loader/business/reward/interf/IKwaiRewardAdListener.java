// Stand-in for the Kwai Network SDK's IKwaiRewardAdListener, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.business.reward.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface IKwaiRewardAdListener {
    void onAdShow();

    void onAdShowFailed(KwaiError error);

    void onAdClick();

    void onAdPlayComplete();

    void onRewardEarned();

    void onAdClose();
}
