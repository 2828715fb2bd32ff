/*
 * Returns the manufacturer from Build and holds a static androidId that this class never assigns.
 */
package dorrelin;

import android.os.Build;

public abstract class DeviceInfo {

    public static String androidId;

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
