// Stand-in for the Kwai Network SDK's AdLoadListener, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.common.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface AdLoadListener {
    void onAdLoadStart(String posId);

    void onAdLoadSuccess(String posId, Object ad);

    void onAdLoadFailed(String posId, KwaiError error);
}
