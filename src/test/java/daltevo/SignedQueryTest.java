/*
 * Initializes Factory with a known device id, ad id and channel on wifi, then splits the output of
 * RequestParams.buildUrlParams into a map and checks each field. It recomputes the signature as an
 * MD5 over the space-joined path, app version, channel, device id, et, nonce_str and derived key.
 * The digest is encoded as URL-safe Base-64 without padding or wrap. The test compares the result
 * with ngister, and for a second URL compares ngister with ConfigCrypto.sign.
 */
package daltevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.android.base.lib.Factory;

import dorvirio.ConfigCrypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SignedQueryTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Signed query: fields from Factory, five-minute expiry, and a signature over path, et and nonce_str. */
    @Test
    public void buildsSignedQuery() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The type name WIFI shows up lowercased as network_type "wifi".
        ReflectionHelpers.setField(activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo(), "mTypeName", "WIFI");
        Factory.initialize(new Factory.Builder().setContext(activity).setConfigUrl(server.url("/c").toString())
                .setDevId("dev-1").setAdId("ad-1").setChannel("7").build());
        // Only part of the URL is signed. For this URL the signed path is "/m_config", while the
        // host, the "oversea_nconf" segment and the x=1 query are left out.
        Map<String, String> q = query("https://h.example/oversea_nconf/m_config?x=1");
        assertEquals("dev-1", q.get("device_id"));
        assertEquals("ad-1", q.get("oaid"));
        assertEquals("7", q.get("channel_name"));
        assertEquals("com.Cyrilin.Fruit.Crush", q.get("box_pkg_name"));
        assertEquals("wifi", q.get("network_type"));
        // et is the current time in seconds plus 300, which is five minutes. The delta of 2 allows
        // for seconds passing between the two clock reads.
        assertEquals(System.currentTimeMillis() / 1000 + 300, Long.parseLong(q.get("et")), 2);
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("/m_config " + version + " 7 dev-1 " + q.get("et") + " "
                + q.get("nonce_str") + " " + ConfigCrypto.deriveKey()).getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.encodeToString(md5, Base64.NO_WRAP | Base64.NO_PADDING | Base64.URL_SAFE), q.get("ngister"));
        // Here the whole path "/p/conf" is signed.
        Map<String, String> other = query("https://h.example/p/conf");
        assertEquals(ConfigCrypto.sign(activity, "/p/conf", other.get("et"), other.get("nonce_str")), other.get("ngister"));
        // Each call draws a new nonce_str, so two queries differ even for the same device.
        assertNotEquals(q.get("nonce_str"), other.get("nonce_str"));
    }

    private static Map<String, String> query(String url) {
        Map<String, String> map = new HashMap<>();
        for (String pair : RequestParams.buildUrlParams(url).split("&")) {
            // The limit of 2 keeps any later '=' inside the value. Each pair must contain at least
            // one '='.
            String[] kv = pair.split("=", 2);
            map.put(kv[0], kv[1]);
        }
        return map;
    }
}
