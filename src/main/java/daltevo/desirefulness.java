package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Builds the loaded ad from AdInfo for owner and passes it to owner's load listener.
 */
public final class desirefulness implements Runnable {
    public final paisa daltevo_3;
    public final AdInfo unadjournment;

    @Override // java.lang.Runnable
    public final void run() {
        paisa owner = this.daltevo_3;
        AdInfo adinfo = this.unadjournment;
        try {
            // Does nothing without adinfo or the owner's request. The ad is stored in owner.drarovex
            // even with no listener, but reporting and onLoad run only when one is set. Exceptions
            // are swallowed.
            if (adinfo != null && owner.unadjournment != null) {
                drarovex.AdLoadInfo buildRtBidInfo = nonlethal.unadjournment(null, adinfo, owner.unadjournment);
                buildRtBidInfo.loadDuration = System.currentTimeMillis() - owner.unadjournment.createTime;
                buildRtBidInfo.requestDuration = System.currentTimeMillis() - owner.unadjournment.requestTime;
                owner.drarovex = new drarovex.AdWrapper(buildRtBidInfo);
                if (owner.daltevo_3.listener != null) {
                    bridavan.daltevo_2.braravo(buildRtBidInfo);
                    buildRtBidInfo.loadDuration = 0L;
                    buildRtBidInfo.requestDuration = 0L;
                    if (!owner.daltevo_3.isPreload) {
                        bridavan.daltevo_2.fittage(buildRtBidInfo);
                    }
                    owner.daltevo_3.listener.delegate.onLoad(owner.drarovex);
                }
            }
        } catch (Exception e) {
        }
    }

    public desirefulness(paisa owner, AdInfo adInfo) {
        this.daltevo_3 = owner;
        this.unadjournment = adInfo;
    }
}
