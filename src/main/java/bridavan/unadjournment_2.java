package bridavan;

import com.android.base.lib.Factory;

import java.util.HashMap;
import java.util.Map;

public abstract class unadjournment_2 {

    /**
     * Events are dropped when no controller is registered; a null map is replaced with an empty
     * one.
     */
    public static void unadjournment(String adEventName, Map map) {
        if (Factory.getAdTool().getSDKCusController() != null) {
            if (map == null) {
                map = new HashMap();
            }
            // Every event gets P_redirect "0", replacing any value the caller put under that key.
            map.put("P_redirect", String.valueOf(0));
            Factory.getAdTool().getSDKCusController().onAdEventTracked(adEventName, map);
        }
    }
}
