/*
 * Runs the close steps for the IronSource rewarded ad that IronSourceSdkHelper holds in its static
 * showingAdListener and showingAdInfo fields. It notifies the listener, reports the close and the
 * on-screen time, and then schedules a reload with a delay of 500.
 */
package daltevo;

import com.android.base.lib.Adapter;

/**
 * Closes the ad, then reports on-screen time since owner.showTimeMillis. Exceptions are swallowed
 * so nothing escapes the runnable.
 */
public final class AdCloseTask implements Runnable {
    public final IronSourceRewardedListener owner;

    @Override
    public void run() {
        try {
            Adapter.UnionRewardAdInteractionListener adListener = IronSourceSdkHelper.showingAdListener;
            // The close callback and the close report need a showing listener, but the exposure
            // report and the reload still run without one.
            if (adListener != null) {
                adListener.onAdClose();
                bridavan.AdEventReporter.reportClose(IronSourceSdkHelper.showingAdInfo);
            }

            drarovex.AdLoadInfo adInfo = IronSourceSdkHelper.showingAdInfo;
            // Exposure is the current time minus the show time. A show at 10 000 and a close at 25
            // 000 reports 15 000.
            bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - owner.showTimeMillis, adInfo);
            dorvirio.AdLoader.scheduleReload(500, IronSourceSdkHelper.showingAdInfo);
        } catch (Exception ignore) {
        }
    }

    public AdCloseTask(IronSourceRewardedListener owner) {
        this.owner = owner;
    }
}
