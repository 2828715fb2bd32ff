package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Builds the loaded ad from AdInfo for owner and passes it to owner's load listener.
 */
public final class InterstitialReadyTask implements Runnable {
    public final IronSourceInterstitialListener owner;
    public final AdInfo adInfo;

    @Override
    public final void run() {
        try {
            // Does nothing without adInfo or the owner's request. The ad is stored in owner.adHolder
            // even with no listener, but reporting and onLoad run only when one is set. Exceptions
            // are swallowed.
            if (adInfo != null && owner.requestInfo != null) {
                // fillInfo gets no wrapper here, so each ready event builds a fresh report and a
                // new ad that replaces any earlier one.
                drarovex.AdLoadInfo report = IronSourceSdkHelper.fillInfo(null, adInfo, owner.requestInfo);
                report.loadDuration = System.currentTimeMillis() - owner.requestInfo.createTime;
                report.requestDuration = System.currentTimeMillis() - owner.requestInfo.requestTime;
                owner.adHolder = new drarovex.AdWrapper(report);
                if (owner.callbackHolder.listener != null) {
                    bridavan.AdEventReporter.reportFill(report);
                    // The durations are cleared after reportFill has logged them, so reportShow
                    // and the stored ad carry zero timings.
                    report.loadDuration = 0L;
                    report.requestDuration = 0L;
                    if (!owner.callbackHolder.isPreload) {
                        bridavan.AdEventReporter.reportShow(report);
                    }
                    owner.callbackHolder.listener.delegate.onLoad(owner.adHolder);
                }
            }
        } catch (Exception e) {
        }
    }

    public InterstitialReadyTask(IronSourceInterstitialListener owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }
}
