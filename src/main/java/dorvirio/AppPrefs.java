/*
 * Holds one lazily created instance whose constructor puts the app's private SharedPreferences,
 * named after the package, into a static field. The context given to getInstance is used only on
 * the first call.
 */
package dorvirio;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public static AppPrefs instance;
    public static SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance(Context context) {
        AppPrefs prefsHolder;
        synchronized (AppPrefs.class) {
            if (instance == null) {
                instance = new AppPrefs(context);
            }
            prefsHolder = instance;
        }
        return prefsHolder;
    }
}
