package dorvirio;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one Handler bound to the main looper, so posted tasks run on the UI thread.
 */
public final class dorrelin_2 {
    public final Handler unadjournment = new Handler(Looper.getMainLooper());
}
