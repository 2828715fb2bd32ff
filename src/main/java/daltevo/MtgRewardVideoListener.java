/*
 * Receives Mintegral rewarded-video events for one request and forwards them to the caller and the
 * event reporter. A successful load builds an AdWrapper from the handler and a fill record,
 * reports the fill and hands the wrapper to the caller's listener. After that, show, click,
 * complete and close events go to the wrapper's interaction listener and are reported with its
 * record. Load failures go to the holder's adSession when one exists, otherwise to the caller's
 * error callback.
 */
package daltevo;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

public final class MtgRewardVideoListener implements RewardVideoListener {
   /**
    * Set only when onVideoLoadSuccess gets non-null ids, so the close, click and complete handlers
    * need a successful load before they run.
    */
   public drarovex.AdWrapper adHolder;
   public final MBRewardVideoHandler handler;
   public final drarovex.AdListenerHolder callbackHolder;
   public final drarovex.UnionAdSlot requestInfo;
   // moment the ad was shown, used to report how long it stayed on screen
   public long showTimeMillis;

   public MtgRewardVideoListener(final drarovex.UnionAdSlot request, final drarovex.AdListenerHolder callbackHolder, final MBRewardVideoHandler handler) {
      this.callbackHolder = callbackHolder;
      this.handler = handler;
      // The listener keeps request.clone() rather than the caller's object, and reads ids, cpm and
      // timings from it.
      this.requestInfo = request.clone();
   }

   public final void onAdClose(MBridgeIds ids, RewardInfo info) {
      try {
         Adapter.UnionRewardAdInteractionListener listener = this.adHolder.listener;
         if(listener != null) {
            // The reward counts as verified only for a complete view; amount 3000 and the SDK's
            // reward name are passed on.
            listener.onRewardVerify(info.isCompleteView(), 3000, info.getRewardName());
            this.adHolder.listener.onAdClose();
            if(info.isCompleteView()) {
               bridavan.AdEventReporter.reportReward(this.adHolder.info);
            }

            bridavan.AdEventReporter.reportClose(this.adHolder.info);
         }

         drarovex.AdLoadInfo record = this.adHolder.info;
         // Time on screen is now minus showTimeMillis: shown at 10,000 ms and closed at 25,000 ms
         // gives 15,000. If onAdShow never ran, showTimeMillis is 0 and the value is the whole
         // current time.
         bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.showTimeMillis, record);
         // The exposure report and reload request run even when no interaction listener is set; an
         // exception anywhere in this method is swallowed.
         dorvirio.AdLoader.scheduleReload(0L, this.adHolder.info);
      } catch (Exception e) {
         ;
      }

   }

   public final void onAdShow(MBridgeIds ids) {
      this.showTimeMillis = System.currentTimeMillis();
      drarovex.AdWrapper ad = this.adHolder;
      if(ad != null) {
         Adapter.UnionRewardAdInteractionListener listener = ad.listener;
         if(listener != null) {
            listener.onAdShow();
         }
      }

      drarovex.AdLoadInfo record = ad.info;
      if(record != null) {
         // The record's cacheTime is taken from the wrapper at show time, before the impression is
         // reported.
         record.cacheTime = ad.getCacheTime();
      }

      bridavan.AdEventReporter.reportImpression(this.adHolder.info);
   }

   public final void onEndcardShow(MBridgeIds ids) {
   }

   public final void onLoadSuccess(MBridgeIds ids) {
   }

   public final void onShowFail(MBridgeIds ids, String message) {
      drarovex.AdWrapper ad = this.adHolder;
      if(ad != null) {
         Adapter.UnionRewardAdInteractionListener listener = ad.listener;
         if(listener != null) {
            // Show failures reach the listener as video error 0 with the SDK's message; nothing is
            // reported.
            listener.onVideoError(0, message);
         }
      }

   }

   public final void onVideoAdClicked(MBridgeIds ids) {
      Adapter.UnionRewardAdInteractionListener listener = this.adHolder.listener;
      if(listener != null) {
         listener.onAdVideoBarClick();
      }

      bridavan.AdEventReporter.reportClick(this.adHolder.info);
   }

   public final void onVideoComplete(MBridgeIds ids) {
      Adapter.UnionRewardAdInteractionListener listener = this.adHolder.listener;
      if(listener != null) {
         listener.onVideoComplete();
      }

      bridavan.AdEventReporter.reportComplete(this.adHolder.info);
   }

   public final void onVideoLoadFail(MBridgeIds ids, String message) {
      ids.getPlacementId();
      // The failure report is skipped when callbackHolder.isPreload is set. The callbacks below
      // still run.
      if(!this.callbackHolder.isPreload) {
         bridavan.AdEventReporter.reportAdError(this.requestInfo, "mtg", message);
      }

      drarovex.AdListenerHolder holder = this.callbackHolder;
      unadjournment.AdSession adSession = holder.adSession;
      // When an adSession exists it takes over, and the caller's error callback is not called. The
      // adSession is told "mtg" failed only when isSettled() returns false.
      if(adSession != null) {
         if(!adSession.isSettled()) {
            this.callbackHolder.adSession.onSourceFailed("mtg");
         }
      } else {
         drarovex.ForwardingVideoAdListener callback = holder.listener;
         if(callback != null) {
            callback.delegate.onError(60008, message);
         }
      }

   }

   public final void onVideoLoadSuccess(MBridgeIds ids) {
      // Null ids are treated as a load failure and routed like onVideoLoadFail, but with code -1
      // to the caller and 60008 in the report.
      if(ids == null) {
         drarovex.AdListenerHolder holder = this.callbackHolder;
         unadjournment.AdSession adSession = holder.adSession;
         if(adSession != null) {
            if(!adSession.isSettled()) {
               this.callbackHolder.adSession.onSourceFailed("mtg");
            }
         } else {
            drarovex.ForwardingVideoAdListener callback = holder.listener;
            if(callback != null) {
               callback.delegate.onError(-1, "fetch MTG ");
            }
         }

         if(!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "mtg", 60008, "");
         }

      } else {
         drarovex.AdLoadInfo record = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.placementId);
         record.source = "mtg";
         record.dorrelin = 3;
         record.dspName = "mtg";
         record.cpm = this.requestInfo.cpm;
         record.wfSwitch = this.requestInfo.wfSwitch;
         record.requestId = this.handler.getRequestId();
         record.wfSort = this.requestInfo.wfSort;
         record.validTime = this.requestInfo.validTime;
         // Both durations run from the request's timestamps: createTime 1,000 and now 4,000 gives
         // loadDuration 3,000. They go out with the fill report and are then zeroed, so later
         // reports that reuse this record carry 0.
         record.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
         record.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
         record.faulting = 0;
         record.placementId = this.requestInfo.unitId;
         record.unitId = this.requestInfo.placementId;
         this.adHolder = new drarovex.AdWrapper(this.handler, record);
         bridavan.AdEventReporter.reportFill(record);
         record.loadDuration = 0L;
         record.requestDuration = 0L;
         // Preloads get only the fill report; the show report is sent for direct loads.
         if(!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportShow(record);
         }

         drarovex.ForwardingVideoAdListener callback = this.callbackHolder.listener;
         if(callback != null) {
            // The caller receives the wrapper, which pairs the handler with this record.
            callback.delegate.onLoad(this.adHolder);
         }

      }
   }
}
