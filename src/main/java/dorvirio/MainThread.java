/*
 * Holds a Handler bound to the main looper, so posted work runs there.
 */
package dorvirio;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
