package daltevo;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class recoin implements Runnable {
    public final paisa daltevo_3;
    public final AdInfo unadjournment;

    /**
     * Runs the LevelPlay open event posted by paisa. Any exception is swallowed, so a failure only
     * skips the rest of the steps.
     */
    public final void run() {
        try {
            if (this.unadjournment == null) {
                return;
            }
            // The report is built before the show time is taken, then stored on the ad if there is
            // one.
            final drarovex.AdLoadInfo report = nonlethal.unadjournment(this.daltevo_3.drarovex, this.unadjournment, this.daltevo_3.unadjournment);
            if (this.daltevo_3.drarovex != null) {
                this.daltevo_3.drarovex.info = report;
            }
            // Show time in milliseconds, kept on the listener.
            this.daltevo_3.braravo = System.currentTimeMillis();
            bridavan.daltevo_2.dorrelin(report);
            if (nonlethal.unadjournment != null) {
                nonlethal.unadjournment.onAdShow();
            }
        } catch (Exception ex) { }
    }

    public recoin(final paisa listener, final AdInfo info) {
        this.daltevo_3 = listener;
        this.unadjournment = info;
    }
}
