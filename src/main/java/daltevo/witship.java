package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class witship implements Runnable {
   public final AdInfo unadjournment;
   public final vajrasana daltevo_3;

   public witship(final vajrasana owner, final AdInfo info) {
      this.daltevo_3 = owner;
      this.unadjournment = info;
   }

   /**
    * Builds the loaded-ad wrapper for a LevelPlay ad and hands it to the loader's callback.
    */
   public final void run() {
      try {
         drarovex.AdLoadInfo record = nonlethal.unadjournment(null, this.unadjournment, this.daltevo_3.unadjournment);
         // These are elapsed times since the two request timestamps. For example, stamped at 1000
         // ms and ready at 3500 ms gives 2500. They are zeroed after reporting.
         record.loadDuration = System.currentTimeMillis() - this.daltevo_3.unadjournment.createTime;
         record.requestDuration = System.currentTimeMillis() - this.daltevo_3.unadjournment.requestTime;
         this.daltevo_3.drarovex = new drarovex.AdWrapper(record);
         // Load reporting happens only when the loader has a callback. The wrapper is stored on
         // the owner either way.
         if(this.daltevo_3.daltevo_3.listener != null) {
            bridavan.daltevo_2.braravo(record);
            record.loadDuration = 0L;
            record.requestDuration = 0L;
            if(!this.daltevo_3.daltevo_3.isPreload) {
               bridavan.daltevo_2.fittage(record);
            }
         }

         drarovex.AdListenerHolder loader = this.daltevo_3.daltevo_3;
         if(loader != null) {
            drarovex.ForwardingVideoAdListener callback = loader.listener;
            if(callback != null) {
               callback.delegate.onLoad(this.daltevo_3.drarovex);
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
