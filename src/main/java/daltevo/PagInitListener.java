/*
 * Sets PagSdkHelper.initialized once the PAG SDK reports a successful init; failures change
 * nothing.
 */
package daltevo;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PagInitListener implements PAGSdk.PAGInitCallback {
    @Override
    public final void success() {
        PagSdkHelper.initialized = true;
    }

    @Override
    public final void fail(int code, String message) {
    }
}
