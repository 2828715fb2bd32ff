/*
 * Holds process-wide IronSource state and setup. It keeps a main-thread handler, one interstitial
 * listener and one rewarded listener, and the listener and report of the ad being shown, which
 * click handling reads. init registers both listeners and starts the SDK for interstitial and
 * rewarded units. It is guarded by the initialized flag that the init listener sets. fillInfo
 * copies impression data into a report.
 */
package daltevo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.base.lib.Adapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public abstract class IronSourceSdkHelper {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final IronSourceRewardedListener rewardedListener = new IronSourceRewardedListener();
   /**
    * A static field with no synchronization. When it is null, clicks are still reported but no
    * listener is called.
    */
   public static Adapter.UnionRewardAdInteractionListener showingAdListener;
   public static final IronSourceInterstitialListener interstitialListener = new IronSourceInterstitialListener();
   public static drarovex.AdLoadInfo showingAdInfo;

   // Fills the report for an IronSource ad from its impression data
   public static drarovex.AdLoadInfo fillInfo(drarovex.AdWrapper wrapper, AdInfo info, drarovex.UnionAdSlot request) {
      drarovex.AdLoadInfo report;
      // With a wrapper, its existing report is updated in place. Without one, a new report is
      // built from the request.
      if (wrapper == null) {
         report = new drarovex.AdLoadInfo(request.slotId, request.unitId);
      } else {
         report = wrapper.info;
      }

      report.source = request.source;
      // Precision "BID", in any letter case, maps to wfSwitch "2". Anything else maps to "1".
      report.wfSwitch = "BID".equalsIgnoreCase(info.getPrecision()) ? "2" : "1";
      report.networkName = info.getAdNetwork();
      report.dspName = info.getAdNetwork();
      // cpm is revenue times 1000, so 0.0025 gives 2.5.
      report.cpm = info.getRevenue() * 1000.0;
      report.revenue = info.getRevenue();
      report.placementId = info.getInstanceId();
      report.unitId = request.unitId;
      return report;
   }

   public static boolean initialized;

   public static void init(Activity activity, String appKey) {
      if (!TextUtils.isEmpty(appKey)) {
         // initialized only turns true in the completion callback, so a second call before that
         // callback starts init again.
         if (!initialized) {
            try {
               IronSource.setLevelPlayInterstitialListener(interstitialListener);
               IronSource.setLevelPlayRewardedVideoManualListener(rewardedListener);
               IronSource.init(activity, appKey, new IronSourceInitListener(), IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
            } catch (Exception e) {
            }
         }
      }

   }
}
