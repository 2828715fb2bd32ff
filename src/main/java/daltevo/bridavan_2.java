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
   public final drarovex.AdListenerHolder unadjournment;
   public final drarovex.UnionAdSlot daltevo;

   public bridavan_2(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback) {
      this.unadjournment = callback;
      this.daltevo = request;
   }

   @Override
   public final void onAdLoaded(Ad loaded) {
      final RewardVideoAd ad = (RewardVideoAd)loaded;
      if (ad == null) {
         drarovex.AdListenerHolder callback = this.unadjournment;
         // With a fallback handler, the failure goes to it unless its unadjournment() returns
         // true, and then nobody hears. Without a handler, the listener gets code -1.
         if (callback.adSession != null) {
            if (!callback.adSession.unadjournment()) {
               this.unadjournment.adSession.unadjournment("bigo");
            }
         } else {
            drarovex.ForwardingVideoAdListener listener = callback.listener;
            if (listener != null) {
               listener.delegate.onError(-1, "fetch bigo reward failed");
            }
         }

         // The no-fill report is skipped when the callback's drarovex flag is set.
         if (!this.unadjournment.isPreload) {
            bridavan.daltevo_2.unadjournment(this.daltevo.slotId, "bigo", 60008, "");
         }
      } else {
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.daltevo.slotId, this.daltevo.unitId);
         report.source = "bigo";
         report.dorrelin = 3;

         double price;
         try {
            // Only "2" reads the bid price. If reading it throws, touchstones keeps whatever the
            // report was built with.
            if ("2".equals(this.daltevo.wfSwitch)) {
               report.bidPrice = ad.getBid().getPrice();
               // Locale formatting may produce "0,50". The replace turns it into "0.50" so
               // parseDouble gives 0.5.
               price = Double.parseDouble(String.format(Locale.US, "%.2f", (float)ad.getBid().getPrice()).replace(",", "."));
            } else {
               price = this.daltevo.cpm;
            }

            report.cpm = price;
         } catch (Exception e) {
         }

         report.wfSwitch = this.daltevo.wfSwitch;
         report.wfSort = this.daltevo.wfSort;
         report.validTime = this.daltevo.validTime;
         report.loadDuration = System.currentTimeMillis() - this.daltevo.createTime;
         report.requestDuration = System.currentTimeMillis() - this.daltevo.requestTime;
         report.faulting = 0;
         report.unitId = report.placementId = this.daltevo.unitId;
         final drarovex.AdWrapper wrapper = new drarovex.AdWrapper(ad, report);
         bridavan.daltevo_2.braravo(report);
         // The timings go out once with braravo and are zero in every later report.
         report.loadDuration = 0L;
         report.requestDuration = 0L;
         if (!this.unadjournment.isPreload) {
            bridavan.daltevo_2.fittage(report);
         }

         drarovex.ForwardingVideoAdListener listener = this.unadjournment.listener;
         if (listener != null) {
            listener.delegate.onLoad(wrapper);
         }
      }

   }

   @Override
   public final void onError(AdError error) {
      error.getCode();
      error.getMessage();
      if (!this.unadjournment.isPreload) {
         bridavan.daltevo_2.unadjournment(this.daltevo, "bigo", error.getCode() + ":" + error.getMessage());
      }

      drarovex.AdListenerHolder callback = this.unadjournment;
      if (callback.adSession != null) {
         if (!callback.adSession.unadjournment()) {
            this.unadjournment.adSession.unadjournment("bigo");
         }
      } else {
         drarovex.ForwardingVideoAdListener listener = callback.listener;
         if (listener != null) {
            listener.delegate.onError(error.getCode(), error.getMessage());
         }
      }

   }
}
