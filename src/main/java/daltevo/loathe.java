package daltevo;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Mintegral interstitial listener. It reports the load and forwards show, click, reward and close
 * events to the wrapper's interaction listener.
 */
public final class loathe implements NewInterstitialListener {
   public final MBNewInterstitialHandler dorrelin;
   public final drarovex.UnionAdSlot drarovex;
   public final drarovex.AdListenerHolder braravo;
   public drarovex.AdWrapper daltevo;
   // Time the ad was shown, used to report the display duration on close
   public long unadjournment;

   @Override
   public final void onAdClose(MBridgeIds ids, RewardInfo info) {
      // The whole close path is guarded, so a close that arrives before a successful load is
      // dropped silently.
      try {
         if (this.daltevo.listener != null) {
            this.daltevo.listener.onAdClose();
         }

         bridavan.daltevo_2.daltevo(this.daltevo.info);
         drarovex.AdLoadInfo report = this.daltevo.info;
         // Display time is now minus the show time. For example, shown at 1000000 and closed at
         // 1030000 gives 30000 ms. If onAdShow never ran, the field is 0 and the value is the full
         // clock reading.
         bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, report);
         dorvirio.responsable.unadjournment(0L, this.daltevo.info);
      } catch (Exception e) {
      }

   }

   @Override
   public final void onShowFail(MBridgeIds ids, String message) {
      // daltevo may still be null here. The failure is reported from the request alone, with code
      // 0.
      if (this.daltevo != null && this.daltevo.listener != null) {
         this.daltevo.listener.onVideoError(0, message);
      }

      drarovex.UnionAdSlot request = this.drarovex;
      bridavan.daltevo_2.unadjournment(request.slotId, request.source, 0, message);
   }

   @Override
   public final void onAdClicked(MBridgeIds ids) {
      // Needs a prior successful load, because daltevo is read without a null check.
      if (this.daltevo.listener != null) {
         this.daltevo.listener.onAdVideoBarClick();
      }

      bridavan.daltevo_2.unadjournment(this.daltevo.info);
      drarovex.AdLoadInfo report = this.daltevo.info;
   }

   @Override
   public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
      // The completion report sits inside the listener check. It is only sent when an interaction
      // listener is attached and the view was complete.
      if (this.daltevo.listener != null) {
         this.daltevo.listener.onRewardVerify(info.isCompleteView(), 0, "");
         if (info.isCompleteView()) {
            bridavan.daltevo_2.dorvirio(this.daltevo.info);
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
      ids.getPlacementId();
      if (!this.braravo.isPreload) {
         bridavan.daltevo_2.unadjournment(this.drarovex, "mtg", message);
      }

      drarovex.AdListenerHolder callback = this.braravo;
      if (callback.adSession != null) {
         if (!callback.adSession.unadjournment()) {
            this.braravo.adSession.unadjournment("mtg");
         }
      } else {
         drarovex.ForwardingVideoAdListener listener = callback.listener;
         if (listener != null) {
            // Resource failures reach the listener as code 60008 with the SDK message.
            listener.delegate.onError(60008, message);
         }
      }

   }

   @Override
   public final void onResourceLoadSuccess(MBridgeIds ids) {
      // A null ids is treated as no fill.
      if (ids == null) {
         drarovex.AdListenerHolder callback = this.braravo;
         if (callback.adSession != null) {
            if (!callback.adSession.unadjournment()) {
               this.braravo.adSession.unadjournment("mtg");
            }
         } else {
            drarovex.ForwardingVideoAdListener listener = callback.listener;
            if (listener != null) {
               listener.delegate.onError(-1, "fetch MTG reward ad failed");
            }
         }

         if (!this.braravo.isPreload) {
            bridavan.daltevo_2.unadjournment(this.drarovex.slotId, "mtg", 60008, "");
         }
      } else {
         // Here the second constructor argument and braravo come from dorvirio. The price is always
         // the request's fixed price.
         drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.drarovex.slotId, this.drarovex.placementId);
         report.source = "mtg";
         report.dorrelin = 3;
         report.dspName = "mtg";
         report.cpm = this.drarovex.cpm;
         report.wfSwitch = this.drarovex.wfSwitch;
         report.requestId = this.dorrelin.getRequestId();
         report.wfSort = this.drarovex.wfSort;
         report.validTime = this.drarovex.validTime;
         report.loadDuration = System.currentTimeMillis() - this.drarovex.createTime;
         report.requestDuration = System.currentTimeMillis() - this.drarovex.requestTime;
         this.drarovex.getClass();
         report.faulting = 0;
         report.placementId = this.drarovex.unitId;
         report.unitId = this.drarovex.placementId;
         // Stored so the later show, click and close callbacks can reach the report. It wraps the
         // handler, not a loaded ad object.
         this.daltevo = new drarovex.AdWrapper(this.dorrelin, report);
         bridavan.daltevo_2.braravo(report);
         report.loadDuration = 0L;
         report.requestDuration = 0L;
         if (!this.braravo.isPreload) {
            bridavan.daltevo_2.fittage(report);
         }

         drarovex.ForwardingVideoAdListener listener = this.braravo.listener;
         if (listener != null) {
            listener.delegate.onLoad(this.daltevo);
         }
      }

   }

   @Override
   public final void onVideoComplete(MBridgeIds ids) {
      if (this.daltevo.listener != null) {
         this.daltevo.listener.onVideoComplete();
      }

      bridavan.daltevo_2.drarovex(this.daltevo.info);
   }

   @Override
   public final void onAdShow(MBridgeIds ids) {
      // Recorded first so the close duration counts from this moment.
      this.unadjournment = System.currentTimeMillis();
      if (this.daltevo != null && this.daltevo.listener != null) {
         this.daltevo.listener.onAdShow();
      }

      // After the guarded call above, daltevo is dereferenced without a check, so a show needs a
      // prior load.
      drarovex.AdWrapper wrapper = this.daltevo;
      drarovex.AdLoadInfo report = wrapper.info;
      if (report != null) {
         String cacheTime = wrapper.getCacheTime();
         report.cacheTime = cacheTime;
      }

      bridavan.daltevo_2.dorrelin(this.daltevo.info);
   }

   /**
    * The listener keeps a clone of the request, not the caller's object.
    */
   public loathe(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callback, MBNewInterstitialHandler handler) {
      this.braravo = callback;
      this.dorrelin = handler;
      this.drarovex = request.clone();
   }
}
