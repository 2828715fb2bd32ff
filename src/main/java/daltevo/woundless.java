package daltevo;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.lang.ref.Reference;

/**
 * Starts an MBridge load for one request. The listener created here owns all reporting for that
 * load.
 */
public final class woundless implements Runnable {
   public final drarovex.AdListenerHolder drarovex;
   public final drarovex.UnionAdSlot daltevo;
   public final int unadjournment;

   public woundless(final int type, final drarovex.UnionAdSlot request, final drarovex.AdListenerHolder loader) {
      this.unadjournment = type;
      this.daltevo = request;
      this.drarovex = loader;
   }

   public final void run() {
      drarovex.AdListenerHolder loader;
      // type 6 loads an interstitial, anything else a rewarded video
      if(6 == this.unadjournment) {
         drarovex.UnionAdSlot request = this.daltevo;
         loader = this.drarovex;
         // With no loader, nothing is loaded and no callback ever fires.
         if(loader != null) {
            // The activity comes from a Reference. When it is unset or cleared, the handler is
            // built with a null activity.
            Reference activityRef = dorvirio.roundest.daltevo.unadjournment;
            Activity activity;
            if(activityRef != null) {
               activity = (Activity)activityRef.get();
            } else {
               activity = null;
            }

            MBNewInterstitialHandler handler = new MBNewInterstitialHandler(activity, request.placementId, request.unitId);
            handler.setInterstitialVideoListener(new loathe(request, loader, handler));
            handler.load();
         }
      } else {
         drarovex.UnionAdSlot request = this.daltevo;
         loader = this.drarovex;
         if(loader != null) {
            Reference activityRef = dorvirio.roundest.daltevo.unadjournment;
            Activity activity;
            if(activityRef != null) {
               activity = (Activity)activityRef.get();
            } else {
               activity = null;
            }

            MBRewardVideoHandler handler = new MBRewardVideoHandler(activity, request.placementId, request.unitId);
            // Reward-plus mode is turned on for every rewarded load.
            handler.setRewardPlus(true);
            // The listener gets the handler as well, so it can read the request id when the load
            // succeeds.
            handler.setRewardVideoListener(new squirrelish(request, loader, handler));
            handler.load();
         }
      }

   }
}
