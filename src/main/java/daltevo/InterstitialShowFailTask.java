package daltevo;

import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * Posted by IronSourceInterstitialListener.onAdShowFailed. It tells the show listener if one
 * exists, then logs code 60007 with the message and error code.
 */
public final class InterstitialShowFailTask implements Runnable {
    /**
     * owner is read only for the slotId of its request.
     */
    public final IronSourceInterstitialListener owner;
    public final IronSourceError error;

    public final void run() {
        try {
            // showingAdListener is a shared static field. When it is null, only the error report
            // is sent.
            if (IronSourceSdkHelper.showingAdListener !=null){
                IronSourceSdkHelper.showingAdListener.onVideoError(error.getErrorCode(), error.getErrorMessage());
            }
            // A null request on the listener throws here, and the empty catch below swallows it.
            bridavan.AdEventReporter.reportAdError(this.owner.requestInfo.slotId, "lvp", 60007, error.getErrorMessage() + ":" + error.getErrorCode());
        }catch (Exception ignored){ }
    }

    public InterstitialShowFailTask(final IronSourceInterstitialListener owner, final IronSourceError error) {
        this.owner = owner;
        this.error = error;
    }
}
