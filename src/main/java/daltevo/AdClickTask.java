package daltevo;

import com.android.base.lib.Adapter;

/**
 * Posted on a LevelPlay rewarded or interstitial click. Reads the shared listener each time it
 * runs, and drops any exception.
 */
public final class AdClickTask implements Runnable {
   @Override
   public final void run() {
      try {
         Adapter.UnionRewardAdInteractionListener listener = IronSourceSdkHelper.showingAdListener;
         if (listener != null) {
            listener.onAdVideoBarClick();
         }

         // The click is reported even when no listener is set, unlike the reward task.
         bridavan.AdEventReporter.reportClick(IronSourceSdkHelper.showingAdInfo);
      } catch (Exception e) {
      }

   }
}
