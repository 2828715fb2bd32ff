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
   public final drarovex.duncifying drarovex;
   public final drarovex.daltevo_2 braravo;
   public drarovex.overhappy daltevo;
   // Time the ad was shown, used to report the display duration on close
   public long unadjournment;

   @Override
   public final void onAdClose(MBridgeIds ids, RewardInfo info) {
      // The whole close path is guarded, so a close that arrives before a successful load is
      // dropped silently.
      try {
         if (this.daltevo.overhappy != null) {
            this.daltevo.overhappy.onAdClose();
         }

         bridavan.daltevo_2.daltevo(this.daltevo.unadjournment);
         drarovex.unadjournment_2 report = this.daltevo.unadjournment;
         // Display time is now minus the show time. For example, shown at 1000000 and closed at
         // 1030000 gives 30000 ms. If onAdShow never ran, the field is 0 and the value is the full
         // clock reading.
         bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, report);
         dorvirio.responsable.unadjournment(0L, this.daltevo.unadjournment);
      } catch (Exception e) {
      }

   }

   @Override
   public final void onShowFail(MBridgeIds ids, String message) {
      // daltevo may still be null here. The failure is reported from the request alone, with code
      // 0.
      if (this.daltevo != null && this.daltevo.overhappy != null) {
         this.daltevo.overhappy.onVideoError(0, message);
      }

      drarovex.duncifying request = this.drarovex;
      bridavan.daltevo_2.unadjournment(request.unadjournment, request.braravo, 0, message);
   }

   @Override
   public final void onAdClicked(MBridgeIds ids) {
      // Needs a prior successful load, because daltevo is read without a null check.
      if (this.daltevo.overhappy != null) {
         this.daltevo.overhappy.onAdVideoBarClick();
      }

      bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment);
      drarovex.unadjournment_2 report = this.daltevo.unadjournment;
   }

   @Override
   public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
      // The completion report sits inside the listener check. It is only sent when an interaction
      // listener is attached and the view was complete.
      if (this.daltevo.overhappy != null) {
         this.daltevo.overhappy.onRewardVerify(info.isCompleteView(), 0, "");
         if (info.isCompleteView()) {
            bridavan.daltevo_2.dorvirio(this.daltevo.unadjournment);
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
      if (!this.braravo.drarovex) {
         bridavan.daltevo_2.unadjournment(this.drarovex, "mtg", message);
      }

      drarovex.daltevo_2 callback = this.braravo;
      if (callback.daltevo != null) {
         if (!callback.daltevo.unadjournment()) {
            this.braravo.daltevo.unadjournment("mtg");
         }
      } else {
         drarovex.faulting listener = callback.unadjournment;
         if (listener != null) {
            // Resource failures reach the listener as code 60008 with the SDK message.
            listener.unadjournment.onError(60008, message);
         }
      }

   }

   @Override
   public final void onResourceLoadSuccess(MBridgeIds ids) {
      // A null ids is treated as no fill.
      if (ids == null) {
         drarovex.daltevo_2 callback = this.braravo;
         if (callback.daltevo != null) {
            if (!callback.daltevo.unadjournment()) {
               this.braravo.daltevo.unadjournment("mtg");
            }
         } else {
            drarovex.faulting listener = callback.unadjournment;
            if (listener != null) {
               listener.unadjournment.onError(-1, "fetch MTG reward ad failed");
            }
         }

         if (!this.braravo.drarovex) {
            bridavan.daltevo_2.unadjournment(this.drarovex.unadjournment, "mtg", 60008, "");
         }
      } else {
         // Here the second constructor argument and braravo come from dorvirio. The price is always
         // the request's fixed price.
         drarovex.unadjournment_2 report = new drarovex.unadjournment_2(this.drarovex.unadjournment, this.drarovex.dorvirio);
         report.daltevo = "mtg";
         report.dorrelin = 3;
         report.goumier = "mtg";
         report.touchstones = this.drarovex.duncifying;
         report.recoin = this.drarovex.sistrums;
         report.vajrasana = this.dorrelin.getRequestId();
         report.nonclotting = this.drarovex.goumier;
         report.dreggily = this.drarovex.angulating;
         report.sturine = System.currentTimeMillis() - this.drarovex.fittage;
         report.overhappy = System.currentTimeMillis() - this.drarovex.responsable;
         this.drarovex.getClass();
         report.faulting = 0;
         report.paisa = this.drarovex.bridavan;
         report.braravo = this.drarovex.dorvirio;
         // Stored so the later show, click and close callbacks can reach the report. It wraps the
         // handler, not a loaded ad object.
         this.daltevo = new drarovex.overhappy(this.dorrelin, report);
         bridavan.daltevo_2.braravo(report);
         report.sturine = 0L;
         report.overhappy = 0L;
         if (!this.braravo.drarovex) {
            bridavan.daltevo_2.fittage(report);
         }

         drarovex.faulting listener = this.braravo.unadjournment;
         if (listener != null) {
            listener.unadjournment.onLoad(this.daltevo);
         }
      }

   }

   @Override
   public final void onVideoComplete(MBridgeIds ids) {
      if (this.daltevo.overhappy != null) {
         this.daltevo.overhappy.onVideoComplete();
      }

      bridavan.daltevo_2.drarovex(this.daltevo.unadjournment);
   }

   @Override
   public final void onAdShow(MBridgeIds ids) {
      // Recorded first so the close duration counts from this moment.
      this.unadjournment = System.currentTimeMillis();
      if (this.daltevo != null && this.daltevo.overhappy != null) {
         this.daltevo.overhappy.onAdShow();
      }

      // After the guarded call above, daltevo is dereferenced without a check, so a show needs a
      // prior load.
      drarovex.overhappy wrapper = this.daltevo;
      drarovex.unadjournment_2 report = wrapper.unadjournment;
      if (report != null) {
         String cacheTime = wrapper.getCacheTime();
         report.scorpius = cacheTime;
      }

      bridavan.daltevo_2.dorrelin(this.daltevo.unadjournment);
   }

   /**
    * The listener keeps a clone of the request, not the caller's object.
    */
   public loathe(drarovex.duncifying request, drarovex.daltevo_2 callback, MBNewInterstitialHandler handler) {
      this.braravo = callback;
      this.dorrelin = handler;
      this.drarovex = request.clone();
   }
}
