package daltevo;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

import java.util.Locale;

/**
 * Load listener for a Bigo rewarded video. It follows the same flow as the interstitial listener,
 * with a different no-fill message.
 */
public final class bridavan_2 implements AdLoadListener {
   public final drarovex.daltevo_2 unadjournment;
   public final drarovex.duncifying daltevo;

   public bridavan_2(drarovex.duncifying request, drarovex.daltevo_2 callback) {
      this.unadjournment = callback;
      this.daltevo = request;
   }

   @Override
   public final void onAdLoaded(Ad loaded) {
      final RewardVideoAd ad = (RewardVideoAd)loaded;
      if (ad == null) {
         drarovex.daltevo_2 callback = this.unadjournment;
         // With a fallback handler, the failure goes to it unless its unadjournment() returns
         // true, and then nobody hears. Without a handler, the listener gets code -1.
         if (callback.daltevo != null) {
            if (!callback.daltevo.unadjournment()) {
               this.unadjournment.daltevo.unadjournment("bigo");
            }
         } else {
            drarovex.faulting listener = callback.unadjournment;
            if (listener != null) {
               listener.unadjournment.onError(-1, "fetch bigo reward failed");
            }
         }

         // The no-fill report is skipped when the callback's drarovex flag is set.
         if (!this.unadjournment.drarovex) {
            bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment, "bigo", 60008, "");
         }
      } else {
         drarovex.unadjournment_2 report = new drarovex.unadjournment_2(this.daltevo.unadjournment, this.daltevo.bridavan);
         report.daltevo = "bigo";
         report.dorrelin = 3;

         double price;
         try {
            // Only "2" reads the bid price. If reading it throws, touchstones keeps whatever the
            // report was built with.
            if ("2".equals(this.daltevo.sistrums)) {
               report.angulating = ad.getBid().getPrice();
               // Locale formatting may produce "0,50". The replace turns it into "0.50" so
               // parseDouble gives 0.5.
               price = Double.parseDouble(String.format(Locale.US, "%.2f", (float)ad.getBid().getPrice()).replace(",", "."));
            } else {
               price = this.daltevo.duncifying;
            }

            report.touchstones = price;
         } catch (Exception e) {
         }

         report.recoin = this.daltevo.sistrums;
         report.nonclotting = this.daltevo.goumier;
         report.dreggily = this.daltevo.angulating;
         report.sturine = System.currentTimeMillis() - this.daltevo.fittage;
         report.overhappy = System.currentTimeMillis() - this.daltevo.responsable;
         report.faulting = 0;
         report.braravo = report.paisa = this.daltevo.bridavan;
         final drarovex.overhappy wrapper = new drarovex.overhappy(ad, report);
         bridavan.daltevo_2.braravo(report);
         // The timings go out once with braravo and are zero in every later report.
         report.sturine = 0L;
         report.overhappy = 0L;
         if (!this.unadjournment.drarovex) {
            bridavan.daltevo_2.fittage(report);
         }

         drarovex.faulting listener = this.unadjournment.unadjournment;
         if (listener != null) {
            listener.unadjournment.onLoad(wrapper);
         }
      }

   }

   @Override
   public final void onError(AdError error) {
      error.getCode();
      error.getMessage();
      if (!this.unadjournment.drarovex) {
         bridavan.daltevo_2.unadjournment(this.daltevo, "bigo", error.getCode() + ":" + error.getMessage());
      }

      drarovex.daltevo_2 callback = this.unadjournment;
      if (callback.daltevo != null) {
         if (!callback.daltevo.unadjournment()) {
            this.unadjournment.daltevo.unadjournment("bigo");
         }
      } else {
         drarovex.faulting listener = callback.unadjournment;
         if (listener != null) {
            listener.unadjournment.onError(error.getCode(), error.getMessage());
         }
      }

   }
}
