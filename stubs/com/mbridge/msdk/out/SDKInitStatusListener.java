// Stand-in for Mintegral's SDKInitStatusListener, for builds and tests here (not the real SDK).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
