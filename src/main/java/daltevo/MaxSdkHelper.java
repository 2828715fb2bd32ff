/*
 * Starts the AppLovin SDK with MAX as mediation provider and tracks the start and finish as two
 * P_advert_initialize events. The static initialized flag, set in the completion callback, makes
 * later init calls do nothing.
 */
package daltevo;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.HashMap;

public abstract class MaxSdkHelper {

    // Set once the AppLovin SDK has finished initializing
    public static boolean initialized;

    public static void init(Activity activity, String sdkKey) {
        if (!TextUtils.isEmpty(sdkKey) && !initialized && activity != null) {
            try {
                // One map serves both events: the same key is written as 0 before initialize and
                // overwritten with 1 in the callback, so the second event differs only in that
                // value.
                HashMap analyticsMap = new HashMap<>();
                analyticsMap.put("P_source_data", "mx");
                analyticsMap.put(dorvirio.angulating.drarovex(), String.valueOf(0));
                bridavan.EventTracker.track("P_advert_initialize", analyticsMap);
                AppLovinSdkInitializationConfiguration initialConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, activity).setMediationProvider("max").build();
                AppLovinSdk.getInstance(activity).initialize(initialConfig, appLovinSdkConfiguration -> {
                    initialized = true;
                    analyticsMap.put(dorvirio.angulating.drarovex(), String.valueOf(1));
                    bridavan.EventTracker.track("P_advert_initialize", analyticsMap);
                });
            } catch (Exception e) {
            }
        }
    }
}
