package daltevo;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Callback for PAG SDK init. Only success sets the static init flag; a failure leaves it
 * unchanged.
 */
public final class porters implements PAGSdk.PAGInitCallback {
    @Override
    public final void success() {
        photoactivation.unadjournment = true;
    }

    @Override
    public final void fail(int i, String s) {
    }
}
