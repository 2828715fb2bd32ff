package daltevo;

import com.android.base.lib.Adapter;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Posted when a LevelPlay ad fails to show. It tells the listener, then reports code 60007 with a
 * "message:code" detail, for example "timeout:509".
 */
public final class sturine implements Runnable {
   public final IronSourceError unadjournment;
   public final vajrasana daltevo_3;

   public sturine(final vajrasana owner, final IronSourceError error) {
      this.daltevo_3 = owner;
      this.unadjournment = error;
   }

   public final void run() {
      try {
         Adapter.UnionRewardAdInteractionListener listener = nonlethal.unadjournment;
         if(listener != null) {
            listener.onVideoError(this.unadjournment.getErrorCode(), this.unadjournment.getErrorMessage());
         }

         StringBuilder detail = new StringBuilder();
         detail.append(this.unadjournment.getErrorMessage());
         detail.append(":");
         detail.append(this.unadjournment.getErrorCode());
         bridavan.daltevo_2.unadjournment(this.daltevo_3.unadjournment.slotId, "lvp", 60007, detail.toString());
      } catch (Exception e) {
         ;
      }

   }
}
