package daltevo;

import com.android.base.lib.Adapter;

/**
 * Closes the ad, then reports on-screen time since source.braravo. Exceptions are swallowed so
 * nothing escapes the runnable.
 */
public final class AdCloseTask implements Runnable {
    public final vajrasana owner;

    @Override
    public void run() {
        try {
            Adapter.UnionRewardAdInteractionListener adListener = nonlethal.unadjournment;
            if (adListener != null) {
                adListener.onAdClose();
                // The close report is sent only when a listener is present.
                bridavan.daltevo_2.daltevo(nonlethal.daltevo);
            }

            drarovex.AdLoadInfo adInfo = nonlethal.daltevo;
            bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - owner.braravo, adInfo);
            dorvirio.responsable.unadjournment(500, nonlethal.daltevo);
        } catch (Exception ignore) {
        }
    }

    public AdCloseTask(vajrasana owner) {
        this.owner = owner;
    }
}
