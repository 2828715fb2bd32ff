package dorvirio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazy singleton for the app's SharedPreferences file, which is named after the package.
 */
public final class goumier {
    public static goumier unadjournment;
    public static SharedPreferences daltevo;

    public goumier(Context context) {
        // The prefs are kept in a static field, so every construction replaces the shared one.
        daltevo = context.getSharedPreferences(context.getPackageName(), 0);
    }

    /**
     * Only the first context passed here is used, and later calls return the same instance.
     */
    public static synchronized goumier unadjournment(Context context) {
        goumier prefsHolder;
        synchronized (goumier.class) {
            if (unadjournment == null) {
                unadjournment = new goumier(context);
            }
            prefsHolder = unadjournment;
        }
        return prefsHolder;
    }
}
