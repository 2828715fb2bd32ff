/*
 * A Runnable that, when run, builds load info from the shown ad and the owner's request, stores it
 * on the owner's holder, records the show time, notifies the global show listener and reports an
 * impression.
 */
package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdOpenTask implements Runnable {
    public final AdInfo adInfo;
    public final IronSourceRewardedListener owner;

    public AdOpenTask(IronSourceRewardedListener owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        try {
            drarovex.AdLoadInfo adResult = IronSourceSdkHelper.fillInfo(owner.adHolder, this.adInfo, owner.requestInfo);
            // The holder may be null, but the time stamp, show callback and impression report
            // still run; any exception skips the remaining steps silently.
            if (owner.adHolder != null) {
                owner.adHolder.info = adResult;
            }
            owner.showTimeMillis = System.currentTimeMillis();
            if (IronSourceSdkHelper.showingAdListener != null) {
                IronSourceSdkHelper.showingAdListener.onAdShow();
            }
            bridavan.AdEventReporter.reportImpression(adResult);
        } catch (Exception e) {
        }
    }
}
