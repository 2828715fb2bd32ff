/*
 * Runs once an IronSource ad has loaded: builds a record from the owner's requestInfo, wraps it on
 * the owner, reports it and hands it to the waiting listener. Load and request times are measured
 * from requestInfo's create and request times. Any exception is swallowed.
 */
package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdReadyTask implements Runnable {
   public final AdInfo adInfo;
   public final IronSourceRewardedListener owner;

   public AdReadyTask(final IronSourceRewardedListener owner, final AdInfo info) {
      this.owner = owner;
      this.adInfo = info;
   }

   public final void run() {
      try {
         drarovex.AdLoadInfo record = IronSourceSdkHelper.fillInfo(null, this.adInfo, this.owner.requestInfo);
         record.loadDuration = System.currentTimeMillis() - this.owner.requestInfo.createTime;
         record.requestDuration = System.currentTimeMillis() - this.owner.requestInfo.requestTime;
         this.owner.adHolder = new drarovex.AdWrapper(record);
         // Fill, and show when not preloading, are reported only when a listener is set. The
         // durations are zeroed in between, so show sends 0 for both.
         if(this.owner.callbackHolder.listener != null) {
            bridavan.AdEventReporter.reportFill(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if(!this.owner.callbackHolder.isPreload) {
               bridavan.AdEventReporter.reportShow(record);
            }
         }

         drarovex.AdListenerHolder holder = this.owner.callbackHolder;
         if(holder != null) {
            drarovex.ForwardingVideoAdListener callback = holder.listener;
            if(callback != null) {
               // onLoad receives the wrapper just stored in owner.adHolder.
               callback.delegate.onLoad(this.owner.adHolder);
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
