/*
 * Sets BigoSdkHelper.initialized when the Bigo SDK reports that init is done.
 */
package daltevo;

import sg.bigo.ads.BigoAdSdk;

public final class BigoInitListener implements BigoAdSdk.InitListener {

    @Override
    public void onInitialized() {
        BigoSdkHelper.initialized = true;
    }
}
