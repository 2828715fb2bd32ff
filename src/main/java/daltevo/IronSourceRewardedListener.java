package daltevo;

import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/**
 * LevelPlay rewarded-video listener. Each callback is posted to the handler in IronSourceSdkHelper,
 * so listener work runs on that handler's thread rather than in the SDK callback.
 */
public final class IronSourceRewardedListener implements LevelPlayRewardedVideoManualListener {
   public drarovex.AdWrapper adHolder;
   public drarovex.AdListenerHolder callbackHolder;
   public long showTimeMillis;
   public drarovex.UnionAdSlot requestInfo;

   public final void onAdClicked(Placement placement, AdInfo info) {
      IronSourceSdkHelper.mainHandler.post(new AdClickTask());
   }

   public final void onAdClosed(AdInfo info) {
      IronSourceSdkHelper.mainHandler.post(new AdCloseTask(this));
   }

   /**
    * Unlike the interstitial listener, a load failure posts nothing here, so no report or callback
    * follows it.
    */
   public final void onAdLoadFailed(IronSourceError error) {
      error.getErrorCode();
      error.getErrorMessage();
   }

   public final void onAdOpened(AdInfo info) {
      IronSourceSdkHelper.mainHandler.post(new AdOpenTask(this, info));
   }

   /**
    * Unlike the interstitial path, a missing requestInfo also drops the ready ad here.
    */
   public final void onAdReady(AdInfo info) {
      // only a filled ad with a known request is reported as loaded
      if(info != null && (!TextUtils.isEmpty(info.getAdUnit()) || info.getRevenue().doubleValue() != 0.0D) && this.requestInfo != null) {
         IronSourceSdkHelper.mainHandler.post(new AdReadyTask(this, info));
      }

   }

   public final void onAdRewarded(Placement placement, AdInfo info) {
      // AdRewardTask receives neither this listener nor the placement.
      IronSourceSdkHelper.mainHandler.post(new AdRewardTask());
   }

   public final void onAdShowFailed(IronSourceError error, AdInfo info) {
      IronSourceSdkHelper.mainHandler.post(new AdShowFailTask(this, error));
   }
}
