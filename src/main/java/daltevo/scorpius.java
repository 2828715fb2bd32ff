package daltevo;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Posted by paisa.onAdShowFailed. It tells the show listener if one exists, then logs code 60007
 * with the message and error code.
 */
public final class scorpius implements Runnable {
    public final paisa daltevo_3;
    public final IronSourceError unadjournment;

    public final void run() {
        try {
            if (nonlethal.unadjournment !=null){
                nonlethal.unadjournment.onVideoError(unadjournment.getErrorCode(), unadjournment.getErrorMessage());
            }
            // A null request on the listener throws here, and the empty catch below swallows it.
            bridavan.daltevo_2.unadjournment(this.daltevo_3.unadjournment.slotId, "lvp", 60007, unadjournment.getErrorMessage() + ":" + unadjournment.getErrorCode());
        }catch (Exception ignored){ }
    }

    public scorpius(final paisa listener, final IronSourceError error) {
        this.daltevo_3 = listener;
        this.unadjournment = error;
    }
}
