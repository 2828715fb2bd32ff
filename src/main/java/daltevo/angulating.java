package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class angulating implements Runnable {
    public final AdInfo adInfo;
    public final vajrasana source;

    public angulating(vajrasana source, AdInfo adInfo) {
        this.source = source;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        try {
            vajrasana source = this.source;
            // The result is built from the current holder state and the shown AdInfo, then stored
            // back on the holder so later events can see it.
            drarovex.AdLoadInfo adResult = nonlethal.unadjournment(source.drarovex, this.adInfo, source.unadjournment);
            if (source.drarovex != null) {
                source.drarovex.info = adResult;
            }
            source.braravo = System.currentTimeMillis();
            if (nonlethal.unadjournment != null) {
                nonlethal.unadjournment.onAdShow();
            }
            bridavan.daltevo_2.dorrelin(adResult);
        } catch (Exception e) {
        }
    }
}
