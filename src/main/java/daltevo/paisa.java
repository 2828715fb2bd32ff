package daltevo;

import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Interstitial listener for the ironSource LevelPlay SDK. Every callback only posts a task to
 * nonlethal.drarovex, so the real handling happens there and not on the SDK's callback thread.
 */
public final class paisa implements LevelPlayInterstitialListener {
    public drarovex.AdWrapper drarovex;
    public drarovex.UnionAdSlot unadjournment;
    public long braravo;
    public drarovex.AdListenerHolder daltevo_3;

    @Override
    public final void onAdOpened(final AdInfo adInfo) {
        nonlethal.drarovex.post(new recoin(this, adInfo));
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public final void onAdClosed(final AdInfo adInfo) {
        nonlethal.drarovex.post(new InterstitialCloseTask(this));
    }

    @Override
    public final void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) {
        nonlethal.drarovex.post(new scorpius(this, ironSourceError));
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        nonlethal.drarovex.post(new nonclotting());
    }

    @Override
    public final void onAdLoadFailed(final IronSourceError ironSourceError) {
        // These two results are thrown away; the error itself is passed on to touchstones.
        ironSourceError.getErrorCode();
        ironSourceError.getErrorMessage();
        nonlethal.drarovex.post(new touchstones(this, ironSourceError));
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        // A ready ad is forwarded only if it has a non-empty ad unit or a nonzero revenue. A null
        // AdInfo, or one with neither, is dropped without any report.
        if (adInfo != null && (!TextUtils.isEmpty(adInfo.getAdUnit()) || adInfo.getRevenue() != 0)) {
            nonlethal.drarovex.post(new InterstitialReadyTask(this, adInfo));
        }
    }
}
