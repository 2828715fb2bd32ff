package daltevo;

import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Interstitial listener for the ironSource LevelPlay SDK. Every callback only posts a task to
 * IronSourceSdkHelper.mainHandler, so the real handling happens there and not on the SDK's
 * callback thread.
 */
public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    /**
     * InterstitialReadyTask replaces this for each forwarded ready ad. InterstitialOpenTask
     * updates its report in place.
     */
    public drarovex.AdWrapper adHolder;
    public drarovex.UnionAdSlot requestInfo;
    /**
     * InterstitialOpenTask sets this on the handler's thread when the ad opens.
     */
    public long showTimeMillis;
    public drarovex.AdListenerHolder callbackHolder;

    @Override
    public final void onAdOpened(final AdInfo adInfo) {
        IronSourceSdkHelper.mainHandler.post(new InterstitialOpenTask(this, adInfo));
    }

    /**
     * Nothing is done here. The show is handled through onAdOpened.
     */
    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public final void onAdClosed(final AdInfo adInfo) {
        IronSourceSdkHelper.mainHandler.post(new InterstitialCloseTask(this));
    }

    @Override
    public final void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) {
        IronSourceSdkHelper.mainHandler.post(new InterstitialShowFailTask(this, ironSourceError));
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        // AdClickTask gets no reference to this listener or to the ad.
        IronSourceSdkHelper.mainHandler.post(new AdClickTask());
    }

    @Override
    public final void onAdLoadFailed(final IronSourceError ironSourceError) {
        // These two results are thrown away; the error itself goes to InterstitialLoadFailTask.
        ironSourceError.getErrorCode();
        ironSourceError.getErrorMessage();
        IronSourceSdkHelper.mainHandler.post(new InterstitialLoadFailTask(this, ironSourceError));
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        // A ready ad is forwarded only if it has a non-empty ad unit or a nonzero revenue. A null
        // AdInfo, or one with neither, is dropped without any report.
        if (adInfo != null && (!TextUtils.isEmpty(adInfo.getAdUnit()) || adInfo.getRevenue() != 0)) {
            IronSourceSdkHelper.mainHandler.post(new InterstitialReadyTask(this, adInfo));
        }
    }
}
