package daltevo;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

import java.util.Locale;

/**
 * Load listener for a Bigo interstitial. It fills a report, logs it and hands the wrapped ad to
 * the callback's listener.
 */
public final class dorrelin_2 implements AdLoadListener {
   public final drarovex.daltevo_2 unadjournment;
   public final drarovex.duncifying daltevo;

   public dorrelin_2(drarovex.duncifying request, drarovex.daltevo_2 callback) {
      this.unadjournment = callback;
      this.daltevo = request;
   }

   @Override
   public final void onAdLoaded(Ad loaded) {
      final InterstitialAd ad = (InterstitialAd)loaded;
      // A null ad counts as no fill.
      if (ad == null) {
         drarovex.daltevo_2 callback = this.unadjournment;
         // If the callback has a fallback handler, that handler takes the failure unless its
         // unadjournment() returns true, and then nobody is told. The listener is only told when
         // there is no handler.
         if (callback.daltevo != null) {
            if (!callback.daltevo.unadjournment()) {
               this.unadjournment.daltevo.unadjournment("bigo");
            }
         } else {
            drarovex.faulting listener = callback.unadjournment;
            if (listener != null) {
               listener.unadjournment.onError(-1, "fetch bigo no fill");
            }
         }

         // The no-fill report is skipped whenever the callback's drarovex flag is set.
         if (!this.unadjournment.drarovex) {
            bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment, "bigo", 60008, "");
         }
      } else {
         drarovex.unadjournment_2 report = new drarovex.unadjournment_2(this.daltevo.unadjournment, this.daltevo.bridavan);
         report.daltevo = "bigo";
         report.dorrelin = 3;

         double price;
         try {
            // Only "2" uses the bid price. Any other value uses the request's fixed price, which
            // is also the fallback if reading the bid throws.
            if ("2".equals(this.daltevo.sistrums)) {
               report.angulating = ad.getBid().getPrice();
               // This rounds to two places in the default locale, which may write a comma.
               // Swapping the comma lets parseDouble accept it, e.g. 1.2345 becomes "1,23" and
               // then 1.23.
               price = Double.parseDouble(String.format(Locale.US, "%.2f", (float)ad.getBid().getPrice()).replace(",", "."));
            } else {
               price = this.daltevo.duncifying;
            }

            report.touchstones = price;
         } catch (Exception e) {
            report.touchstones = this.daltevo.duncifying;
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
         // The load timings are sent once with braravo. Later reports of this object carry zero.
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
