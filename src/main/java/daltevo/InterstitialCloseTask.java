package daltevo;

/**
 * Fires complete, reward verified and close in that order on nonlethal's listener, recording each.
 * The duration report and the 500 call run even when that listener is null.
 */
public final class InterstitialCloseTask implements Runnable {

    public final paisa owner;

    public InterstitialCloseTask(paisa owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (nonlethal.unadjournment != null) {
                nonlethal.unadjournment.onVideoComplete();
                nonlethal.unadjournment.onRewardVerify(true, 0, "");
                nonlethal.unadjournment.onAdClose();
                bridavan.daltevo_2.drarovex(nonlethal.daltevo);
                bridavan.daltevo_2.dorvirio(nonlethal.daltevo);
                bridavan.daltevo_2.daltevo(nonlethal.daltevo);
            }
            bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.owner.braravo, nonlethal.daltevo);
            dorvirio.responsable.unadjournment(500L, nonlethal.daltevo);
        } catch (Exception e) {
        }
    }
}
