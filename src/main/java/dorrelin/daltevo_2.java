package dorrelin;

import android.os.Build;

public abstract class daltevo_2 {

    public static String unadjournment;

    /**
     * Reads Build each call and ignores the static field above.
     */
    public static String unadjournment() {
        return Build.MANUFACTURER;
    }
}
