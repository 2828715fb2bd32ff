/*
 * Starts a Mintegral load for one slot: an interstitial when adFormat is 6, a rewarded video
 * otherwise. It builds the SDK handler with the current activity and the slot's placement and unit
 * ids, then attaches a listener that carries the request and callback holder. It then calls load,
 * so results arrive only through that listener.
 */
package daltevo;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.lang.ref.Reference;

public final class MtgLoadTask implements Runnable {
   public final drarovex.AdListenerHolder callbackHolder;
   public final drarovex.UnionAdSlot requestInfo;
   public final int adFormat;

   public MtgLoadTask(final int adFormat, final drarovex.UnionAdSlot request, final drarovex.AdListenerHolder callbackHolder) {
      this.adFormat = adFormat;
      this.requestInfo = request;
      this.callbackHolder = callbackHolder;
   }

   public final void run() {
      drarovex.AdListenerHolder holder;
      // adFormat 6 loads an interstitial, anything else a rewarded video
      if(6 == this.adFormat) {
         drarovex.UnionAdSlot request = this.requestInfo;
         holder = this.callbackHolder;
         // With no holder, nothing is loaded and no callback ever fires.
         if(holder != null) {
            // The activity comes from a held reference and is null when no reference is set or it
            // has been cleared; the handler receives it as is.
            Reference activityRef = dorvirio.CurrentActivity.instance.activityRef;
            Activity activity;
            if(activityRef != null) {
               activity = (Activity)activityRef.get();
            } else {
               activity = null;
            }

            MBNewInterstitialHandler handler = new MBNewInterstitialHandler(activity, request.placementId, request.unitId);
            handler.setInterstitialVideoListener(new MtgInterstitialListener(request, holder, handler));
            handler.load();
         }
      } else {
         drarovex.UnionAdSlot request = this.requestInfo;
         holder = this.callbackHolder;
         if(holder != null) {
            Reference activityRef = dorvirio.CurrentActivity.instance.activityRef;
            Activity activity;
            if(activityRef != null) {
               activity = (Activity)activityRef.get();
            } else {
               activity = null;
            }

            MBRewardVideoHandler handler = new MBRewardVideoHandler(activity, request.placementId, request.unitId);
            handler.setRewardPlus(true);
            // The listener also keeps the handler, which it later asks for the request id when
            // building the fill record.
            handler.setRewardVideoListener(new MtgRewardVideoListener(request, holder, handler));
            handler.load();
         }
      }

   }
}
