/*
 * Takes the Bigo SDK's interstitial load result for one request and turns it into reports and
 * callbacks. A loaded ad is priced, wrapped with a new AdLoadInfo, and handed to the holder's
 * listener through onLoad. A null ad or an error goes to the holder's adSession when one is set,
 * or else to the listener. The isPreload flag suppresses the error and show reports, but
 * reportFill is sent on every successful load.
 */
package daltevo;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

import java.util.Locale;

public final class BigoInterstitialLoadListener implements AdLoadListener {
   /**
    * Shared with the caller. Its adSession, listener and isPreload fields decide where each
    * outcome goes and which reports are sent.
    */
   public final drarovex.AdListenerHolder callbackHolder;
   /**
    * Kept as passed. Its slot, unit, price, sort and timing fields are copied into the report when
    * the load finishes.
    */
   public final drarovex.UnionAdSlot requestInfo;

   public BigoInterstitialLoadListener(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback) {
      this.callbackHolder = callback;
      this.requestInfo = request;
   }

   @Override
   public final void onAdLoaded(Ad loaded) {
      // The cast accepts null, so a null delivery takes the no-fill branch below.
      final InterstitialAd ad = (InterstitialAd)loaded;
      if (ad == null) {
         drarovex.AdListenerHolder callback = this.callbackHolder;
         // If the callback has a fallback handler, that handler takes the failure unless its
         // isSettled() returns true, and then nobody is told. The listener is only told when
         // there is no handler.
         if (callback.adSession != null) {
            if (!callback.adSession.isSettled()) {
               this.callbackHolder.adSession.onSourceFailed("bigo");
            }
         } else {
            drarovex.ForwardingVideoAdListener listener = callback.listener;
            if (listener != null) {
               listener.delegate.onError(-1, "fetch bigo no fill");
            }
         }

         // The no-fill report is skipped whenever the callback's isPreload flag is set.
         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "bigo", 60008, "");
         }
      } else {
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
         report.source = "bigo";
         report.dorrelin = 3;

         double price;
         try {
            // Only wfSwitch "2" uses the ad's own bid. Any other value, null included, takes the
            // request's fixed cpm.
            if ("2".equals(this.requestInfo.wfSwitch)) {
               report.bidPrice = ad.getBid().getPrice();
               // This rounds to two places with Locale.US, e.g. 1.2345 becomes "1.23" and then
               // 1.23.
               price = Double.parseDouble(String.format(Locale.US, "%.2f", (float)ad.getBid().getPrice()));
            } else {
               price = this.requestInfo.cpm;
            }

            report.cpm = price;
         } catch (Exception e) {
            // If reading the bid throws, the request's fixed cpm still fills the report.
            report.cpm = this.requestInfo.cpm;
         }

         report.wfSwitch = this.requestInfo.wfSwitch;
         report.wfSort = this.requestInfo.wfSort;
         report.validTime = this.requestInfo.validTime;
         // For example, createTime 1000, requestTime 1200 and a current time of 1500 give
         // loadDuration 500 and requestDuration 300.
         report.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
         report.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
         report.faulting = 0;
         report.unitId = report.placementId = this.requestInfo.unitId;
         // The wrapper holds this same report object, so the zeroing below also shows in the
         // wrapper's info.
         final drarovex.AdWrapper wrapper = new drarovex.AdWrapper(ad, report);
         bridavan.AdEventReporter.reportFill(report);
         // The load timings are sent once with reportFill. Later reports of this object carry zero.
         report.loadDuration = 0L;
         report.requestDuration = 0L;
         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportShow(report);
         }

         // The listener is told last, after all fill reports are sent.
         drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
         if (listener != null) {
            listener.delegate.onLoad(wrapper);
         }
      }

   }

   @Override
   public final void onError(AdError error) {
      // Both results are discarded. The code and message are read again below.
      error.getCode();
      error.getMessage();
      if (!this.callbackHolder.isPreload) {
         // This uses the overload that takes the whole request. The code and message are joined
         // with a colon, so code 5 and message "x" give "5:x".
         bridavan.AdEventReporter.reportAdError(this.requestInfo, "bigo", error.getCode() + ":" + error.getMessage());
      }

      drarovex.AdListenerHolder callback = this.callbackHolder;
      // Routing is the same as in the no-fill case, but the listener gets the SDK's own code and
      // message.
      if (callback.adSession != null) {
         if (!callback.adSession.isSettled()) {
            this.callbackHolder.adSession.onSourceFailed("bigo");
         }
      } else {
         drarovex.ForwardingVideoAdListener listener = callback.listener;
         if (listener != null) {
            listener.delegate.onError(error.getCode(), error.getMessage());
         }
      }

   }
}
