/*
 * Handles the Kwai SDK init result. Success sets KwaiSdkHelper.initialized and tracks
 * P_advert_initialize with the passed params. Failure is ignored.
 */
package daltevo;

import com.kwai.network.sdk.api.KwaiInitCallback;

import java.util.HashMap;

public final class KwaiInitListener implements KwaiInitCallback {

    public final HashMap params;

    @Override
    public void onSuccess() {
        KwaiSdkHelper.initialized = true;
        // This overwrites the 0 that KwaiSdkHelper.init stores under the same key, so the tracked
        // event carries 1.
        params.put(dorvirio.angulating.drarovex(), String.valueOf(1));
        bridavan.EventTracker.track("P_advert_initialize", params);
    }

    @Override
    public void onFail(int code, String msg) {

    }

    public KwaiInitListener(HashMap params) {
        this.params = params;
    }
}
