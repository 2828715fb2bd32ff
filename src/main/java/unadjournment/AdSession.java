package unadjournment;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Failure handler of one load, kept in the load's callback holder. The network listeners ask it
 * whether the load is settled and, if not, tell it which source failed.
 */
public abstract class AdSession {
    /**
     * Subclasses flip this to true when the load settles; nothing ever resets it.
     */
    protected final AtomicBoolean settled = new AtomicBoolean(false);
    /**
     * The timeout is posted to the main looper and must be removed through this same handler.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True once this load is settled, so a late failure is dropped.
     */
    public boolean isSettled() {
        return settled.get();
    }

    /**
     * The load from this source failed.
     */
    public abstract void onSourceFailed(String source);

    /**
     * Runs the timeout once the load's wait time passes; a wait time of 0 sets no bound.
     */
    protected final void bound(Runnable timeout, long waitTime) {
        // A negative wait also sets no bound.
        if (waitTime > 0) {
            handler.postDelayed(timeout, waitTime);
        }
    }
}
