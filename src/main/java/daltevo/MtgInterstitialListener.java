/*
 * Follows one Mintegral new-interstitial request from resource load to close, and passes SDK
 * callbacks on to the holder's listener and to event reports. onResourceLoadSuccess builds the
 * report and the AdWrapper kept in adHolder. The show, click, video-complete, reward and close
 * callbacks later read that wrapper. onAdShow records the time that onAdClose turns into an
 * exposure duration. Load failures go to the holder's adSession when one is set, else to its
 * listener. The listener keeps a clone of the request and the holder and handler as given.
 */
package daltevo;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MtgInterstitialListener implements NewInterstitialListener {
   /**
    * Supplies the request id copied into the report on load success, and is the ad object wrapped
    * for the listener.
    */
   public final MBNewInterstitialHandler handler;
   public final drarovex.UnionAdSlot requestInfo;
   public final drarovex.AdListenerHolder callbackHolder;
   /**
    * Null until onResourceLoadSuccess runs with non-null ids. Each later success replaces it.
    */
   public drarovex.AdWrapper adHolder;
   // Time the ad was shown, used to report the display duration on close
   public long showTimeMillis;

   @Override
   public final void onAdClose(MBridgeIds ids, RewardInfo info) {
      try {
         if (this.adHolder.listener != null) {
            // The whole close path sits in one try. An exception here, from the listener or from a
            // null adHolder, also skips the close, exposure and reload steps.
            this.adHolder.listener.onAdClose();
         }

         bridavan.AdEventReporter.reportClose(this.adHolder.info);
         drarovex.AdLoadInfo report = this.adHolder.info;
         // Exposure time is the current time minus showTimeMillis. For example, a show at 10000
         // and a close at 25000 give 15000.
         bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.showTimeMillis, report);
         // Passes 0 and this ad's report to the loader's scheduleReload once close reporting is
         // done.
         dorvirio.AdLoader.scheduleReload(0L, this.adHolder.info);
      } catch (Exception e) {
      }

   }

   @Override
   public final void onShowFail(MBridgeIds ids, String message) {
      // adHolder may still be null here. The failure is reported from the request alone, with code
      // 0.
      if (this.adHolder != null && this.adHolder.listener != null) {
         this.adHolder.listener.onVideoError(0, message);
      }

      drarovex.UnionAdSlot request = this.requestInfo;
      // The report uses the request's own source, not the literal "mtg" that load errors use.
      bridavan.AdEventReporter.reportAdError(request.slotId, request.source, 0, message);
   }

   @Override
   public final void onAdClicked(MBridgeIds ids) {
      // Needs a prior successful load, because adHolder is read without a null check.
      if (this.adHolder.listener != null) {
         this.adHolder.listener.onAdVideoBarClick();
      }

      bridavan.AdEventReporter.reportClick(this.adHolder.info);
   }

   @Override
   public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
      if (this.adHolder.listener != null) {
         // Passes the SDK's complete-view flag, then 0 and an empty string. The reward report is
         // sent only for a complete view, and only when a listener is attached.
         this.adHolder.listener.onRewardVerify(info.isCompleteView(), 0, "");
         if (info.isCompleteView()) {
            bridavan.AdEventReporter.reportReward(this.adHolder.info);
         }
      }

   }

   @Override
   public final void onEndcardShow(MBridgeIds ids) {
   }

   @Override
   public final void onLoadCampaignSuccess(MBridgeIds ids) {
   }

   @Override
   public final void onResourceLoadFail(MBridgeIds ids, String message) {
      // The placement id is read and discarded.
      ids.getPlacementId();
      if (!this.callbackHolder.isPreload) {
         // The error text is passed alone, with no code prefix.
         bridavan.AdEventReporter.reportAdError(this.requestInfo, "mtg", message);
      }

      drarovex.AdListenerHolder callback = this.callbackHolder;
      if (callback.adSession != null) {
         if (!callback.adSession.isSettled()) {
            this.callbackHolder.adSession.onSourceFailed("mtg");
         }
      } else {
         drarovex.ForwardingVideoAdListener listener = callback.listener;
         if (listener != null) {
            // The listener gets code 60008 with the SDK's message.
            listener.delegate.onError(60008, message);
         }
      }

   }

   @Override
   public final void onResourceLoadSuccess(MBridgeIds ids) {
      // Null ids are treated as a failed load. The listener gets code -1, and the error report
      // uses 60008.
      if (ids == null) {
         drarovex.AdListenerHolder callback = this.callbackHolder;
         if (callback.adSession != null) {
            if (!callback.adSession.isSettled()) {
               this.callbackHolder.adSession.onSourceFailed("mtg");
            }
         } else {
            drarovex.ForwardingVideoAdListener listener = callback.listener;
            if (listener != null) {
               listener.delegate.onError(-1, "fetch MTG reward ad failed");
            }
         }

         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "mtg", 60008, "");
         }
      } else {
         // Here the second constructor argument and unitId come from placementId. The price is
         // always the request's fixed price.
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.placementId);
         report.source = "mtg";
         report.dorrelin = 3;
         report.dspName = "mtg";
         report.cpm = this.requestInfo.cpm;
         report.wfSwitch = this.requestInfo.wfSwitch;
         // requestId comes from the handler, not from the callback's ids.
         report.requestId = this.handler.getRequestId();
         report.wfSort = this.requestInfo.wfSort;
         report.validTime = this.requestInfo.validTime;
         report.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
         report.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
         this.requestInfo.getClass();
         report.faulting = 0;
         // The report swaps the request's ids: placementId takes the request's unitId, and unitId
         // takes its placementId.
         report.placementId = this.requestInfo.unitId;
         report.unitId = this.requestInfo.placementId;
         // Overwrites any earlier wrapper, so later show and close callbacks use this newest
         // report.
         this.adHolder = new drarovex.AdWrapper(this.handler, report);
         bridavan.AdEventReporter.reportFill(report);
         // The durations go out once, with reportFill, and are zero in every later report.
         report.loadDuration = 0L;
         report.requestDuration = 0L;
         if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportShow(report);
         }

         drarovex.ForwardingVideoAdListener listener = this.callbackHolder.listener;
         if (listener != null) {
            listener.delegate.onLoad(this.adHolder);
         }
      }

   }

   @Override
   public final void onVideoComplete(MBridgeIds ids) {
      if (this.adHolder.listener != null) {
         this.adHolder.listener.onVideoComplete();
      }

      bridavan.AdEventReporter.reportComplete(this.adHolder.info);
   }

   @Override
   public final void onAdShow(MBridgeIds ids) {
      this.showTimeMillis = System.currentTimeMillis();
      if (this.adHolder != null && this.adHolder.listener != null) {
         this.adHolder.listener.onAdShow();
      }

      // After the guarded call above, adHolder is dereferenced without a check, so a show needs a
      // prior load.
      drarovex.AdWrapper wrapper = this.adHolder;
      drarovex.AdLoadInfo report = wrapper.info;
      if (report != null) {
         // cacheTime is refreshed from the wrapper on each show, before the impression report.
         report.cacheTime = wrapper.getCacheTime();
      }

      bridavan.AdEventReporter.reportImpression(this.adHolder.info);
   }

   /**
    * The request is cloned. The callback holder and handler are kept as given.
    */
   public MtgInterstitialListener(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback, MBNewInterstitialHandler handler) {
      this.callbackHolder = callback;
      this.handler = handler;
      this.requestInfo = request.clone();
   }
}
