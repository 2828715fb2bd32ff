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
         drarovex.unadjournment_2 record = nonlethal.unadjournment(null, this.unadjournment, this.daltevo_3.unadjournment);
         // These are elapsed times since the two request timestamps. For example, stamped at 1000
         // ms and ready at 3500 ms gives 2500. They are zeroed after reporting.
         record.sturine = System.currentTimeMillis() - this.daltevo_3.unadjournment.fittage;
         record.overhappy = System.currentTimeMillis() - this.daltevo_3.unadjournment.responsable;
         this.daltevo_3.drarovex = new drarovex.overhappy(record);
         // Load reporting happens only when the loader has a callback. The wrapper is stored on
         // the owner either way.
         if(this.daltevo_3.daltevo_3.unadjournment != null) {
            bridavan.daltevo_2.braravo(record);
            record.sturine = 0L;
            record.overhappy = 0L;
            if(!this.daltevo_3.daltevo_3.drarovex) {
               bridavan.daltevo_2.fittage(record);
            }
         }

         drarovex.daltevo_2 loader = this.daltevo_3.daltevo_3;
         if(loader != null) {
            drarovex.faulting callback = loader.unadjournment;
            if(callback != null) {
               callback.unadjournment.onLoad(this.daltevo_3.drarovex);
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
