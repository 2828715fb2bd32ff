package dorvirio;

import android.os.Environment;

import java.io.File;

public abstract class sistrums {
    public static final int unadjournment;
    /**
     * Built once when the class initializes, from the external storage path and a trailing
     * separator.
     */
    private static final String SDCARDPATH = Environment.getExternalStorageDirectory() + File.separator;

    static {
        unadjournment = 0;
    }
}
