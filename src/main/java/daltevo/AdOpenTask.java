package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class AdOpenTask implements Runnable {
    public final AdInfo adInfo;
    public final vajrasana owner;

    public AdOpenTask(vajrasana owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        try {
            vajrasana owner = this.owner;
            // The result is built from the current holder state and the shown AdInfo, then stored
            // back on the holder so later events can see it.
            drarovex.AdLoadInfo adResult = nonlethal.unadjournment(owner.drarovex, this.adInfo, owner.unadjournment);
            if (owner.drarovex != null) {
                owner.drarovex.info = adResult;
            }
            owner.braravo = System.currentTimeMillis();
            if (nonlethal.unadjournment != null) {
                nonlethal.unadjournment.onAdShow();
            }
            bridavan.daltevo_2.dorrelin(adResult);
        } catch (Exception e) {
        }
    }
}
