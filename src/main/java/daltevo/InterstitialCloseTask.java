package daltevo;

/**
 * Fires complete, reward verified and close in that order on IronSourceSdkHelper.showingAdListener,
 * recording each. The duration report and the 500 call run even when that listener is null.
 */
public final class InterstitialCloseTask implements Runnable {

    public final IronSourceInterstitialListener owner;

    public InterstitialCloseTask(IronSourceInterstitialListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (IronSourceSdkHelper.showingAdListener != null) {
                IronSourceSdkHelper.showingAdListener.onVideoComplete();
                IronSourceSdkHelper.showingAdListener.onRewardVerify(true, 0, "");
                IronSourceSdkHelper.showingAdListener.onAdClose();
                // Reports follow the listener calls, so a throwing listener skips every report and
                // the reload.
                bridavan.AdEventReporter.reportComplete(IronSourceSdkHelper.showingAdInfo);
                bridavan.AdEventReporter.reportReward(IronSourceSdkHelper.showingAdInfo);
                bridavan.AdEventReporter.reportClose(IronSourceSdkHelper.showingAdInfo);
            }
            // Exposure is the time since owner.showTimeMillis. Shown at 10000 and closed at 25000
            // gives 15000.
            bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.owner.showTimeMillis, IronSourceSdkHelper.showingAdInfo);
            // The reload gets the showingAdInfo read at this moment.
            dorvirio.AdLoader.scheduleReload(500L, IronSourceSdkHelper.showingAdInfo);
        } catch (Exception e) {
        }
    }
}
