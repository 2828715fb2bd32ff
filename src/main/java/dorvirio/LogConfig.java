/*
 * Defines a fixed log level of zero and an external-storage path ending in a separator.
 */
package dorvirio;

import android.os.Environment;

import java.io.File;

public abstract class LogConfig {
    public static final int LOG_LEVEL;
    private static final String SDCARDPATH = Environment.getExternalStorageDirectory() + File.separator;

    static {
        LOG_LEVEL = 0;
    }
}
