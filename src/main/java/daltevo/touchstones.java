package daltevo;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Reports a LevelPlay interstitial load failure and passes it to the loader's error callback with
 * code 60007.
 */
public final class touchstones implements Runnable {
   public final IronSourceError unadjournment;
   public final paisa daltevo;

   public touchstones(final paisa source, final IronSourceError error) {
      this.daltevo = source;
      this.unadjournment = error;
   }

   public final void run() {
      String detail;
      try {
         drarovex.UnionAdSlot request = this.daltevo.unadjournment;
         bridavan.daltevo_2.unadjournment(request.slotId, request.source, this.unadjournment.getErrorCode(), this.unadjournment.getErrorMessage());
         drarovex.ForwardingVideoAdListener callback = this.daltevo.daltevo_3.listener;
         if(callback != null) {
            if(this.unadjournment == null) {
               detail = "onInterstitialFailed";
            } else {
               // The detail here is "code:message", for example 509 and "timeout" give
               // "509:timeout". This is the reverse order of the show-failure detail.
               StringBuilder builder = new StringBuilder();
               builder.append(this.unadjournment.getErrorCode());
               builder.append(":");
               builder.append(this.unadjournment.getErrorMessage());
               detail = builder.toString();
            }

            callback.delegate.onError(60007, detail);
         }
      } catch (Exception e) {
         ;
      }

   }
}
