package daltevo;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Bridges MBridge rewarded-video callbacks to the union listener and to event reporting. One
 * instance serves one load request.
 */
public final class squirrelish implements RewardVideoListener {
   public drarovex.overhappy daltevo;
   public final MBRewardVideoHandler dorrelin;
   public final drarovex.daltevo_2 braravo;
   public final drarovex.duncifying drarovex;
   // moment the ad was shown, used to report how long it stayed on screen
   public long unadjournment;

   public squirrelish(final drarovex.duncifying request, final drarovex.daltevo_2 loader, final MBRewardVideoHandler handler) {
      this.braravo = loader;
      this.dorrelin = handler;
      // The request is cloned so later changes to the caller's copy do not alter what this load
      // reports.
      this.drarovex = request.clone();
   }

   /**
    * Every step runs inside the try, so a failure in reporting never reaches back into the SDK
    * callback.
    */
   public final void onAdClose(MBridgeIds ids, RewardInfo info) {
      try {
         Adapter.UnionRewardAdInteractionListener listener = this.daltevo.overhappy;
         if(listener != null) {
            // The reward is reported before close. The amount is always 3000, and the verify flag
            // follows whether the video was fully watched.
            listener.onRewardVerify(info.isCompleteView(), 3000, info.getRewardName());
            this.daltevo.overhappy.onAdClose();
            if(info.isCompleteView()) {
               // Completion reporting runs only for a complete view. The close report below runs
               // either way.
               bridavan.daltevo_2.dorvirio(this.daltevo.unadjournment);
            }

            bridavan.daltevo_2.daltevo(this.daltevo.unadjournment);
         }

         drarovex.unadjournment_2 record = this.daltevo.unadjournment;
         // Time on screen is the close time minus the show time. For example, shown at 10000 ms
         // and closed at 25000 ms gives 15000.
         bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.unadjournment, record);
         dorvirio.responsable.unadjournment(0L, this.daltevo.unadjournment);
      } catch (Exception e) {
         ;
      }

   }

   public final void onAdShow(MBridgeIds ids) {
      // The show time is stored first so the close report has a start time even if later steps
      // throw.
      this.unadjournment = System.currentTimeMillis();
      drarovex.overhappy ad = this.daltevo;
      if(ad != null) {
         Adapter.UnionRewardAdInteractionListener listener = ad.overhappy;
         if(listener != null) {
            listener.onAdShow();
         }
      }

      ad = this.daltevo;
      drarovex.unadjournment_2 record = ad.unadjournment;
      if(record != null) {
         // Copies the cache time onto the record so it travels with the show report.
         record.scorpius = ad.getCacheTime();
      }

      bridavan.daltevo_2.dorrelin(this.daltevo.unadjournment);
   }

   public final void onEndcardShow(MBridgeIds ids) {
   }

   public final void onLoadSuccess(MBridgeIds ids) {
   }

   public final void onShowFail(MBridgeIds ids, String message) {
      drarovex.overhappy ad = this.daltevo;
      if(ad != null) {
         Adapter.UnionRewardAdInteractionListener listener = ad.overhappy;
         if(listener != null) {
            listener.onVideoError(0, message);
         }
      }

   }

   public final void onVideoAdClicked(MBridgeIds ids) {
      Adapter.UnionRewardAdInteractionListener listener = this.daltevo.overhappy;
      if(listener != null) {
         listener.onAdVideoBarClick();
      }

      bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment);
      drarovex.unadjournment_2 record = this.daltevo.unadjournment;
   }

   public final void onVideoComplete(MBridgeIds ids) {
      Adapter.UnionRewardAdInteractionListener listener = this.daltevo.overhappy;
      if(listener != null) {
         listener.onVideoComplete();
      }

      bridavan.daltevo_2.drarovex(this.daltevo.unadjournment);
   }

   public final void onVideoLoadFail(MBridgeIds ids, String message) {
      ids.getPlacementId();
      // The failure report is skipped when the loader's flag is set. The callbacks below still
      // run.
      if(!this.braravo.drarovex) {
         bridavan.daltevo_2.unadjournment(this.drarovex, "mtg", message);
      }

      drarovex.daltevo_2 loader = this.braravo;
      unadjournment.unadjournment_2 fallback = loader.daltevo;
      // When a fallback exists it takes over, and the caller's error callback is not called. The
      // fallback is told "mtg" failed only when its own check returns false.
      if(fallback != null) {
         if(!fallback.unadjournment()) {
            this.braravo.daltevo.unadjournment("mtg");
         }
      } else {
         drarovex.faulting callback = loader.unadjournment;
         if(callback != null) {
            callback.unadjournment.onError(60008, message);
         }
      }

   }

   public final void onVideoLoadSuccess(MBridgeIds ids) {
      // Null ids are handled as a failed load, routed like onVideoLoadFail but with code -1.
      if(ids == null) {
         drarovex.daltevo_2 loader = this.braravo;
         unadjournment.unadjournment_2 fallback = loader.daltevo;
         if(fallback != null) {
            if(!fallback.unadjournment()) {
               this.braravo.daltevo.unadjournment("mtg");
            }
         } else {
            drarovex.faulting callback = loader.unadjournment;
            if(callback != null) {
               callback.unadjournment.onError(-1, "fetch MTG ");
            }
         }

         if(!this.braravo.drarovex) {
            bridavan.daltevo_2.unadjournment(this.drarovex.unadjournment, "mtg", 60008, "");
         }

      } else {
         drarovex.unadjournment_2 record = new drarovex.unadjournment_2(this.drarovex.unadjournment, this.drarovex.dorvirio);
         record.daltevo = "mtg";
         record.dorrelin = 3;
         record.goumier = "mtg";
         record.touchstones = this.drarovex.duncifying;
         record.recoin = this.drarovex.sistrums;
         record.vajrasana = this.dorrelin.getRequestId();
         record.nonclotting = this.drarovex.goumier;
         record.dreggily = this.drarovex.angulating;
         // Both elapsed values are measured now from two different request timestamps and go out
         // with the load report. They are then zeroed, so later reports from this record carry 0.
         record.sturine = System.currentTimeMillis() - this.drarovex.fittage;
         record.overhappy = System.currentTimeMillis() - this.drarovex.responsable;
         record.faulting = 0;
         record.paisa = this.drarovex.bridavan;
         record.braravo = this.drarovex.dorvirio;
         // The wrapper is built before reporting so onLoad and every later callback share the same
         // record.
         this.daltevo = new drarovex.overhappy(this.dorrelin, record);
         bridavan.daltevo_2.braravo(record);
         record.sturine = 0L;
         record.overhappy = 0L;
         if(!this.braravo.drarovex) {
            bridavan.daltevo_2.fittage(record);
         }

         drarovex.faulting callback = this.braravo.unadjournment;
         if(callback != null) {
            callback.unadjournment.onLoad(this.daltevo);
         }

      }
   }
}
