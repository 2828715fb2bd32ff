package daltevo;

import com.android.base.lib.Adapter;

/**
 * Reads the shared listener each time it runs, and drops any exception.
 */
public final class overhappy implements Runnable {
   @Override
   public final void run() {
      try {
         Adapter.UnionRewardAdInteractionListener listener = nonlethal.unadjournment;
         if (listener != null) {
            listener.onAdVideoBarClick();
         }

         bridavan.daltevo_2.unadjournment(nonlethal.daltevo);
      } catch (Exception e) {
      }

   }
}
