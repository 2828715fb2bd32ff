/*
 * Handles an IronSource interstitial load failure on the helper's thread. It reports the error for
 * the owner's slot, then, if a caller listener is set, passes error 60007 with a "code:message"
 * detail. Any exception is swallowed.
 */
package daltevo;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class InterstitialLoadFailTask implements Runnable {
   public final IronSourceError error;
   public final IronSourceInterstitialListener owner;

   public InterstitialLoadFailTask(final IronSourceInterstitialListener owner, final IronSourceError error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      String detail;
      try {
         drarovex.UnionAdSlot request = this.owner.requestInfo;
         // The report is sent even when no caller listener is registered.
         bridavan.AdEventReporter.reportAdError(request.slotId, request.source, this.error.getErrorCode(), this.error.getErrorMessage());
         drarovex.ForwardingVideoAdListener callback = this.owner.callbackHolder.listener;
         if(callback != null) {
            if(this.error == null) {
               detail = "onInterstitialFailed";
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(this.error.getErrorCode());
               builder.append(":");
               builder.append(this.error.getErrorMessage());
               detail = builder.toString();
            }

            // For example, error code 509 with message "No fill" arrives as onError(60007, "509:No
            // fill").
            callback.delegate.onError(60007, detail);
         }
      } catch (Exception e) {
         ;
      }

   }
}
