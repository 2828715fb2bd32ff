package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Builds the loaded ad from AdInfo for owner and passes it to owner's load listener.
 */
public final class InterstitialReadyTask implements Runnable {
    public final paisa owner;
    public final AdInfo adInfo;

    @Override // java.lang.Runnable
    public final void run() {
        paisa owner = this.owner;
        AdInfo info = this.adInfo;
        try {
            // Does nothing without adinfo or the owner's request. The ad is stored in owner.drarovex
            // even with no listener, but reporting and onLoad run only when one is set. Exceptions
            // are swallowed.
            if (info != null && owner.unadjournment != null) {
                drarovex.AdLoadInfo report = nonlethal.unadjournment(null, info, owner.unadjournment);
                report.loadDuration = System.currentTimeMillis() - owner.unadjournment.createTime;
                report.requestDuration = System.currentTimeMillis() - owner.unadjournment.requestTime;
                owner.drarovex = new drarovex.AdWrapper(report);
                if (owner.daltevo_3.listener != null) {
                    bridavan.daltevo_2.braravo(report);
                    report.loadDuration = 0L;
                    report.requestDuration = 0L;
                    if (!owner.daltevo_3.isPreload) {
                        bridavan.daltevo_2.fittage(report);
                    }
                    owner.daltevo_3.listener.delegate.onLoad(owner.drarovex);
                }
            }
        } catch (Exception e) {
        }
    }

    public InterstitialReadyTask(paisa owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }
}
