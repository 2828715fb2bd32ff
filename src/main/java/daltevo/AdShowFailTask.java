/*
 * Forwards an IronSource show failure to the listener of the ad being shown, if one is set, then
 * reports it as error 60007 with source "lvp".
 */
package daltevo;

import com.android.base.lib.Adapter;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class AdShowFailTask implements Runnable {
   public final IronSourceError error;
   public final IronSourceRewardedListener owner;

   public AdShowFailTask(final IronSourceRewardedListener owner, final IronSourceError error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      try {
         Adapter.UnionRewardAdInteractionListener listener = IronSourceSdkHelper.showingAdListener;
         if(listener != null) {
            listener.onVideoError(this.error.getErrorCode(), this.error.getErrorMessage());
         }

         // The detail is the message, a colon, then the code. For example, message "timeout" with
         // code 509 gives "timeout:509".
         StringBuilder detail = new StringBuilder();
         detail.append(this.error.getErrorMessage());
         detail.append(":");
         detail.append(this.error.getErrorCode());
         bridavan.AdEventReporter.reportAdError(this.owner.requestInfo.slotId, "lvp", 60007, detail.toString());
      } catch (Exception e) {
         ;
      }

   }
}
