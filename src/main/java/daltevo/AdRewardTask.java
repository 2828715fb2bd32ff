/*
 * Reports a reward for the IronSource ad being shown, passing verified true with amount 0 and an
 * empty name, then logging the reward event.
 */
package daltevo;

import com.android.base.lib.Adapter;

public final class AdRewardTask implements Runnable {
   public final void run() {
      try {
         Adapter.UnionRewardAdInteractionListener listener = IronSourceSdkHelper.showingAdListener;
         if(listener != null) {
            listener.onRewardVerify(true, 0, "");
            bridavan.AdEventReporter.reportReward(IronSourceSdkHelper.showingAdInfo);
         }
      } catch (Exception e) {
         ;
      }

   }
}
