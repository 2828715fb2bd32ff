/*
 * Handles a LevelPlay interstitial open on a posted Runnable. It builds a load report from the
 * owner's ad holder, the SDK's AdInfo and the owner's request, and stores that report on the
 * holder. It then stamps the open time, logs an impression and tells the shared showing-ad
 * listener.
 */
package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class InterstitialOpenTask implements Runnable {
    public final IronSourceInterstitialListener owner;
    public final AdInfo adInfo;

    /**
     * Runs the LevelPlay open event posted by IronSourceInterstitialListener. Any exception is
     * swallowed, so a failure only skips the rest of the steps.
     */
    public final void run() {
        try {
            if (this.adInfo == null) {
                return;
            }
            // The owner's holder is passed here, while InterstitialReadyTask passes null when it
            // builds its report.
            final drarovex.AdLoadInfo report = IronSourceSdkHelper.fillInfo(this.owner.adHolder, this.adInfo, this.owner.requestInfo);
            if (this.owner.adHolder != null) {
                this.owner.adHolder.info = report;
            }
            // The time is set before the impression is logged, so it is recorded even if a later
            // call throws.
            this.owner.showTimeMillis = System.currentTimeMillis();
            bridavan.AdEventReporter.reportImpression(report);
            if (IronSourceSdkHelper.showingAdListener != null) {
                IronSourceSdkHelper.showingAdListener.onAdShow();
            }
        } catch (Exception ex) { }
    }

    public InterstitialOpenTask(final IronSourceInterstitialListener owner, final AdInfo info) {
        this.owner = owner;
        this.adInfo = info;
    }
}
