/*
 * Forwards a named event and its parameter map, with "P_redirect" set to "0", to the ad tool's
 * custom controller, and does nothing when no controller is set.
 */
package bridavan;

import com.android.base.lib.Factory;

import java.util.HashMap;
import java.util.Map;

public abstract class EventTracker {

    public static void track(String eventName, Map params) {
        if (Factory.getAdTool().getSDKCusController() != null) {
            if (params == null) {
                // A null map is replaced so the put below has a target, but a caller's non-null
                // map is changed in place.
                params = new HashMap();
            }
            params.put("P_redirect", String.valueOf(0));
            Factory.getAdTool().getSDKCusController().onAdEventTracked(eventName, params);
        }
    }
}
