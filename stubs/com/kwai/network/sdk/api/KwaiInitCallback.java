// Stand-in for the Kwai Network SDK's KwaiInitCallback, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
