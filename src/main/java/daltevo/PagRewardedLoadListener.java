/*
 * Handles the PAG SDK's rewarded-ad load result for one request. A loaded ad gets a report holding
 * the request id, tag id and price read from the ad's extra info. The ad is then either dropped as
 * a duplicate or wrapped and passed to the listener's onLoad. Fill reports use a clone of the
 * request. Error reports use the request as it was passed.
 */
package daltevo;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;

public final class PagRewardedLoadListener implements PAGRewardedAdLoadListener {
   /**
    * The request as passed, used only for the error report in onError. requestInfo is its clone
    * and serves the fill path.
    */
   public final drarovex.UnionAdSlot originalRequest;
   public final drarovex.AdListenerHolder callbackHolder;
   public final drarovex.UnionAdSlot requestInfo;

   @Override
   public final void onAdLoaded(Object loaded) {
      final PAGRewardedAd ad = (PAGRewardedAd)loaded;
      if (ad == null) {
         // A null ad goes straight to the listener with code -1 and an empty message, without
         // checking adSession.
         drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
         if (listener != null) {
            listener.delegate.onError(-1, "");
         }

         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "pgl", 60008, "");
         }
      } else {
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
         report.source = "pgl";
         report.dorrelin = 3;

         try {
            // Both values are cast to String. A value of another type throws there, and the
            // exception is only printed.
            if (ad.getMediaExtraInfo() != null) {
               report.requestId = (String)ad.getMediaExtraInfo().get("request_id");
               report.tagId = (String)ad.getMediaExtraInfo().get("tag_id");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         report.dspName = "pgl";
         report.unitId = report.placementId = this.requestInfo.unitId;

         double price;
         try {
            // In bid mode the price is parsed from the text of the extra info's value, whatever
            // its type. Any failure, including a missing map or a value that does not parse, is
            // ignored and leaves cpm as the report was built.
            if ("2".equals(this.requestInfo.wfSwitch)) {
               // Commas in the value's text become points, so "1,25" parses as 1.25. bidPrice is
               // set only after the parse succeeds.
               price = Double.parseDouble(String.format("%s", ad.getMediaExtraInfo().get("price")).replace(",", "."));
               report.bidPrice = price;
            } else {
               price = this.requestInfo.cpm;
            }

            report.cpm = price;
         } catch (Exception e) {
         }

         report.wfSwitch = this.requestInfo.wfSwitch;
         report.wfSort = this.requestInfo.wfSort;
         report.validTime = this.requestInfo.validTime;
         report.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
         report.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
         report.faulting = 0;
         // The duplicate check runs for every fill, but is only acted on when the callback asks for it
         if (PagSdkHelper.isAlreadyCached(this.requestInfo.slotId, ad) && this.callbackHolder.isPreload) {
            bridavan.EventTracker.track("P_advert_fill_duplicate", bridavan.AdEventReporter.baseParams(report));
            if (this.callbackHolder.adSession != null && !this.callbackHolder.adSession.isSettled()) {
               this.callbackHolder.adSession.onSourceFailed("pgl");
            }
         } else {
            final drarovex.AdWrapper wrapper = new drarovex.AdWrapper(ad, report);
            bridavan.AdEventReporter.reportFill(report);
            // The durations are sent only with reportFill and are zeroed for later reports of this
            // object.
            report.loadDuration = 0L;
            report.requestDuration = 0L;
            if (!this.callbackHolder.isPreload) {
               bridavan.AdEventReporter.reportShow(report);
            }

            drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
            if (listener != null) {
               listener.delegate.onLoad(wrapper);
            }
         }
      }

   }

   @Override
   public final void onError(int code, String message) {
      if (!this.callbackHolder.isPreload) {
         // Reports against originalRequest, joining code and message, so code 3 and message "x"
         // give "3:x".
         bridavan.AdEventReporter.reportAdError(this.originalRequest, "pgl", code + ":" + message);
      }

      // An adSession whose isSettled() returns true sends the error on to the listener instead.
      if (this.callbackHolder.adSession != null && !this.callbackHolder.adSession.isSettled()) {
         this.callbackHolder.adSession.onSourceFailed("pgl");
      } else {
         drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
         if (listener != null) {
            listener.delegate.onError(code, message);
         }
      }

   }

   /**
    * Keeps both the given request and a clone of it.
    */
   public PagRewardedLoadListener(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback) {
      this.originalRequest = request;
      this.callbackHolder = callback;
      this.requestInfo = request.clone();
   }
}
