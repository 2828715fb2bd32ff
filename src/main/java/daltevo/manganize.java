package daltevo;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Marks IronSource as initialised so later init calls are skipped.
 */
public final class manganize implements InitializationListener {
   @Override
   public final void onInitializationComplete() {
      nonlethal.dorrelin = true;
   }
}
