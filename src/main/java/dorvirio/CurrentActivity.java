/*
 * Provides one shared instance holding a weak reference that does not keep its target alive.
 */
package dorvirio;

import java.lang.ref.WeakReference;

public final class CurrentActivity {
    public WeakReference activityRef;
    public static final CurrentActivity instance = new CurrentActivity();
}
