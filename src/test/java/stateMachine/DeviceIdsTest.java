/*
 * Checks two helpers behind stored device state. One is the device UUID derivation in DeviceIdsKt
 * and its persistence in P_hfc_prefs; the other is PrefsCodec's text coding and its preference
 * writes.
 */
package stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    /**
     * Builds the expected value the same way, as a version 3 name-based UUID of the UTF-8 bytes.
     */
    private static UUID nameUuid(String raw) {
        return UUID.nameUUIDFromBytes(raw.getBytes(StandardCharsets.UTF_8));
    }

    /** DeviceIds: name-based UUID of ANDROID_ID+MAC, stored under P_hfc_uid and then always returned. */
    @Test
    public void deviceUuidIsNameBasedStoredAndKept() {
        Application ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        String mac = ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        SharedPreferences prefs = ctx.getSharedPreferences("P_hfc_prefs", 0);
        // Resets the initialized flag so initialize computes the UUID again instead of keeping one
        // from an earlier test.
        DeviceState.INSTANCE.setInitialized(false);

        DeviceIdsKt.initialize(ctx);
        UUID expected = nameUuid("a1b2c3" + mac);
        assertEquals(expected, DeviceState.INSTANCE.getUuid());
        assertEquals(expected.toString(), prefs.getString("P_hfc_uid", null));
        // Once P_hfc_uid is stored, deviceUuid ignores its arguments and returns the stored value.
        assertEquals(expected, DeviceIdsKt.deviceUuid("other", "mac"));

        prefs.edit().remove("P_hfc_uid").commit();
        // After the stored value is removed it derives again: a null mac is joined as the text
        // "null", giving the name "xnull", which is then stored.
        assertEquals(nameUuid("xnull"), DeviceIdsKt.deviceUuid("x", null));
        assertEquals(nameUuid("xnull").toString(), prefs.getString("P_hfc_uid", null));
        assertEquals("idmac", DeviceIdsKt.combineParts("id", "mac"));
    }

    /** PrefsCodec: decodes unpadded Base-64 and writes strings and booleans into P_hfc_prefs. */
    @Test
    public void prefsCodecDecodesAndStores() {
        assertEquals("{\"a\":1}", PrefsCodec.INSTANCE.decode("eyJhIjoxfQ"));
        // A round trip through encode and decode keeps non-ASCII characters intact.
        assertEquals("h\u00e9 \u2713", PrefsCodec.INSTANCE.decode(PrefsCodec.INSTANCE.encode("h\u00e9 \u2713")));

        Application ctx = RuntimeEnvironment.getApplication();
        PrefsCodec.INSTANCE.putString(ctx, "k", "v");
        PrefsCodec.INSTANCE.putBoolean(ctx, "b", true);
        SharedPreferences prefs = ctx.getSharedPreferences("P_hfc_prefs", 0);
        assertEquals("v", prefs.getString("k", null));
        assertTrue(prefs.getBoolean("b", false));
    }
}
