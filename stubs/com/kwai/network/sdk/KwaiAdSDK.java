// Stand-in for the Kwai Network SDK's KwaiAdSDK, for builds and tests here (not the real SDK).
// The loader manager exists once init has succeeded; before that it is null.
package com.kwai.network.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

public class KwaiAdSDK {
    private static KwaiAdLoaderManager loaderManager;

    public static void init(Context context, SdkConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaderManager = new KwaiAdLoaderManager();
            if (config.initCallback != null) {
                config.initCallback.onSuccess();
            }
        });
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }
}
