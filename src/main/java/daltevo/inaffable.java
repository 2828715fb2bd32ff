package daltevo;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

/**
 * Load listener for a Pangle rewarded ad. It works on a clone of the request, while load errors
 * are reported against the original request.
 */
public final class inaffable implements PAGRewardedAdLoadListener {
   public final drarovex.duncifying daltevo_3;
   public final drarovex.daltevo_2 drarovex;
   public final drarovex.duncifying unadjournment;

   @Override
   public final void onAdLoaded(Object loaded) {
      final PAGRewardedAd ad = (PAGRewardedAd)loaded;
      // A null ad goes straight to the listener with code -1 and an empty message. No fallback
      // handler is tried.
      if (ad == null) {
         drarovex.faulting listener = this.drarovex.unadjournment;
         if (listener != null) {
            listener.unadjournment.onError(-1, "");
         }

         if (!this.drarovex.drarovex) {
            bridavan.daltevo_2.unadjournment(this.unadjournment.unadjournment, "pgl", 60008, "");
         }
      } else {
         drarovex.unadjournment_2 report = new drarovex.unadjournment_2(this.unadjournment.unadjournment, this.unadjournment.bridavan);
         report.daltevo = "pgl";
         report.dorrelin = 3;

         try {
            // The request and tag ids are optional. A failure here is printed and loading
            // continues.
            if (ad.getMediaExtraInfo() != null) {
               report.vajrasana = (String)ad.getMediaExtraInfo().get("request_id");
               report.desirefulness = (String)ad.getMediaExtraInfo().get("tag_id");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         report.goumier = "pgl";
         report.braravo = report.paisa = this.unadjournment.bridavan;

         double price;
         try {
            // In bid mode the price is parsed from the text of the extra info's value, whatever
            // its type. Any failure, including a missing map or a value that does not parse, is
            // ignored and leaves touchstones as the report was built.
            if ("2".equals(this.unadjournment.sistrums)) {
               price = Double.parseDouble(String.format("%s", ad.getMediaExtraInfo().get("price")).replace(",", "."));
               report.angulating = price;
            } else {
               price = this.unadjournment.duncifying;
            }

            report.touchstones = price;
         } catch (Exception e) {
         }

         report.recoin = this.unadjournment.sistrums;
         report.nonclotting = this.unadjournment.goumier;
         report.dreggily = this.unadjournment.angulating;
         report.sturine = System.currentTimeMillis() - this.unadjournment.fittage;
         report.overhappy = System.currentTimeMillis() - this.unadjournment.responsable;
         report.faulting = 0;
         // The duplicate check runs for every fill, but is only acted on when the callback asks for it
         if (photoactivation.unadjournment(this.unadjournment.unadjournment, ad) && this.drarovex.drarovex) {
            // A duplicate fill is reported and passed to the fallback handler, but it never
            // reaches the listener.
            bridavan.unadjournment_2.unadjournment("P_advert_fill_duplicate", bridavan.daltevo_2.bridavan(report));
            if (this.drarovex.daltevo != null && !this.drarovex.daltevo.unadjournment()) {
               this.drarovex.daltevo.unadjournment("pgl");
            }
         } else {
            final drarovex.overhappy wrapper = new drarovex.overhappy(ad, report);
            bridavan.daltevo_2.braravo(report);
            report.sturine = 0L;
            report.overhappy = 0L;
            if (!this.drarovex.drarovex) {
               bridavan.daltevo_2.fittage(report);
            }

            drarovex.faulting listener = this.drarovex.unadjournment;
            if (listener != null) {
               listener.unadjournment.onLoad(wrapper);
            }
         }
      }

   }

   @Override
   public final void onError(int code, String message) {
      if (!this.drarovex.drarovex) {
         bridavan.daltevo_2.unadjournment(this.daltevo_3, "pgl", code + ":" + message);
      }

      drarovex.daltevo_2 callback;
      // A handler whose unadjournment() returns true sends the error on to the listener instead.
      if (this.drarovex.daltevo != null && !this.drarovex.daltevo.unadjournment()) {
         callback = this.drarovex;
         callback.daltevo.unadjournment("pgl");
      } else {
         drarovex.faulting listener = this.drarovex.unadjournment;
         if (listener != null) {
            listener.unadjournment.onError(code, message);
         }
      }

   }

   public inaffable(drarovex.duncifying request, drarovex.daltevo_2 callback) {
      this.daltevo_3 = request;
      this.drarovex = callback;
      this.unadjournment = request.clone();
   }
}
