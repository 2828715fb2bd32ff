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
                drarovex.unadjournment_2 buildRtBidInfo = nonlethal.unadjournment(null, adinfo, owner.unadjournment);
                buildRtBidInfo.sturine = System.currentTimeMillis() - owner.unadjournment.fittage;
                buildRtBidInfo.overhappy = System.currentTimeMillis() - owner.unadjournment.responsable;
                owner.drarovex = new drarovex.overhappy(buildRtBidInfo);
                if (owner.daltevo_3.unadjournment != null) {
                    bridavan.daltevo_2.braravo(buildRtBidInfo);
                    buildRtBidInfo.sturine = 0L;
                    buildRtBidInfo.overhappy = 0L;
                    if (!owner.daltevo_3.drarovex) {
                        bridavan.daltevo_2.fittage(buildRtBidInfo);
                    }
                    owner.daltevo_3.unadjournment.unadjournment.onLoad(owner.drarovex);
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
