/*
 * Launches the app offline and checks which identifiers reach Factory's ad tool: the stored device
 * UUID, the advertising id from the shadowed AdvertisingIdClient, and the default locale's country
 * as region.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.android.base.lib.Factory;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stateMachine.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /** The launch hands the device UUID and the advertising id (reported as P_get) to Factory. */
    @Test
    public void launchPassesDeviceAndAdvertisingIds() throws Exception {
        AppActivity activity = AppHarness.launch();
        // The device UUID is persisted under P_hfc_uid and must match DeviceState's in-memory
        // value.
        String uid = activity.getSharedPreferences("P_hfc_prefs", 0).getString("P_hfc_uid", null);
        assertEquals(DeviceState.INSTANCE.getUuid().toString(), uid);
        assertEquals(uid, Factory.getAdTool().getDevId());
        String adId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        assertEquals(adId, Factory.getAdTool().getAdId());
        List<JSONObject> got = AppHarness.events("P_get");
        // Exactly one P_get event is posted during the launch, carrying the fetched id and status
        // "1".
        assertEquals(1, got.size());
        assertEquals(adId, got.get(0).getString("P_hfc_pid"));
        assertEquals("1", got.get(0).getString("P_status"));
        assertEquals(Locale.getDefault().getCountry(), Factory.getAdTool().getRegion());
    }
}
