/*
 * Handles the Bigo SDK's rewarded-video load result for one request, in the same steps as the
 * interstitial listener. A loaded ad gets a priced report and an AdWrapper, both sent to
 * reportFill, and the wrapper is passed to the holder's listener. Failures go to the holder's
 * adSession if present, otherwise to the listener. Reports other than the fill report are skipped
 * while isPreload is set.
 */
package daltevo;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;

import java.util.Locale;

public final class BigoRewardLoadListener implements AdLoadListener {
   /**
    * Decides routing: adSession takes failures when set, listener gets loads and otherwise
    * failures, and isPreload mutes error and show reports.
    */
   public final drarovex.AdListenerHolder callbackHolder;
   /**
    * Kept as passed. It supplies ids, the fixed price, sort, valid time and the timestamps used
    * for durations.
    */
   public final drarovex.UnionAdSlot requestInfo;

   public BigoRewardLoadListener(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback) {
      this.callbackHolder = callback;
      this.requestInfo = request;
   }

   @Override
   public final void onAdLoaded(Ad loaded) {
      // A null result after the cast counts as no fill.
      final RewardVideoAd ad = (RewardVideoAd)loaded;
      if (ad == null) {
         drarovex.AdListenerHolder callback = this.callbackHolder;
         // With a fallback handler, the failure goes to it unless its isSettled() returns
         // true, and then nobody hears. Without a handler, the listener gets code -1.
         if (callback.adSession != null) {
            if (!callback.adSession.isSettled()) {
               this.callbackHolder.adSession.onSourceFailed("bigo");
            }
         } else {
            drarovex.ForwardingVideoAdListener listener = callback.listener;
            if (listener != null) {
               listener.delegate.onError(-1, "fetch bigo reward failed");
            }
         }

         // The no-fill report is skipped when the callback's isPreload flag is set.
         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "bigo", 60008, "");
         }
      } else {
         // The report is keyed by the request's slotId and unitId.
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
         report.source = "bigo";
         report.dorrelin = 3;

         double price;
         try {
            // Only "2" reads the bid price. If reading it throws, cpm keeps whatever the
            // report was built with.
            if ("2".equals(this.requestInfo.wfSwitch)) {
               report.bidPrice = ad.getBid().getPrice();
               // Locale.US formatting gives "0.50", and parseDouble gives 0.5.
               price = Double.parseDouble(String.format(Locale.US, "%.2f", (float)ad.getBid().getPrice()));
            } else {
               price = this.requestInfo.cpm;
            }

            report.cpm = price;
         } catch (Exception e) {
         }

         report.wfSwitch = this.requestInfo.wfSwitch;
         report.wfSort = this.requestInfo.wfSort;
         report.validTime = this.requestInfo.validTime;
         // Both durations are taken against the current time here, from createTime and from
         // requestTime.
         report.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
         report.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
         report.faulting = 0;
         report.unitId = report.placementId = this.requestInfo.unitId;
         // The wrapper shares this report, so the zeroed durations below are also what the wrapper
         // carries.
         final drarovex.AdWrapper wrapper = new drarovex.AdWrapper(ad, report);
         bridavan.AdEventReporter.reportFill(report);
         // The timings go out once with reportFill and are zero in every later report.
         report.loadDuration = 0L;
         report.requestDuration = 0L;
         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportShow(report);
         }

         // onLoad comes only after the fill report, and after the show report when that one is
         // sent.
         drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
         if (listener != null) {
            listener.delegate.onLoad(wrapper);
         }
      }

   }

   @Override
   public final void onError(AdError error) {
      // Both results are unused. The values are fetched again for the report and the listener.
      error.getCode();
      error.getMessage();
      if (!this.callbackHolder.isPreload) {
         // The code and message go out as one string, for example "3:timeout".
         bridavan.AdEventReporter.reportAdError(this.requestInfo, "bigo", error.getCode() + ":" + error.getMessage());
      }

      drarovex.AdListenerHolder callback = this.callbackHolder;
      // A session that is still unsettled gets the failure. A settled session means the listener
      // is not told.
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
