package daltevo;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class MtgInitListener implements SDKInitStatusListener {
    /**
     * Init failure is ignored. Nothing is retried or reported here.
     */
    @Override
    public final void onInitFail(String message) {
    }

    @Override
    public final void onInitSuccess() {
        // MtgSdkHelper reads this flag before every load; init failure leaves it false, so loading
        // stays off.
        MtgSdkHelper.initialized = true;
    }
}
