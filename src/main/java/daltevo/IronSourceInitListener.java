/*
 * Sets IronSourceSdkHelper's initialized flag when the IronSource SDK reports initialization
 * complete.
 */
package daltevo;

import com.ironsource.mediationsdk.sdk.InitializationListener;

public final class IronSourceInitListener implements InitializationListener {
   @Override
   public final void onInitializationComplete() {
      IronSourceSdkHelper.initialized = true;
   }
}
