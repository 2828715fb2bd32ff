/*
 * Drives Factory.initialize against a MockWebServer through several config sources in turn and
 * checks which ad networks start and which slot ids the config store resolves. The dispatcher
 * either serves an encrypted answer built from the bundled data.txt or answers 500, depending on
 * the good field, and noIds and code reshape that answer. Each phase clears cached state,
 * initializes again, and then waitFor pumps AppHarness until the SDK helper flags show the
 * expected networks. The phases share those static flags, AppPrefs and the ConfigStoreHolder
 * instance, so they only work in the order written.
 */
package com.android.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.net.ConnectivityManager;

import daltevo.KwaiSdkHelper;
import daltevo.MtgSdkHelper;
import daltevo.BigoSdkHelper;
import daltevo.IronSourceSdkHelper;
import daltevo.PagSdkHelper;
import dorvirio.angulating;
import dorvirio.ConfigCrypto;
import dorvirio.AppPrefs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.AppHarness;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {
    /**
     * Synchronized because the controller callback can run off the test thread. Each entry is the
     * event name followed by the map's toString, such as "app_launch{P_redirect=1}".
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the dispatcher thread reads it. When true, the server sends the built
     * answer; when false, it sends 500.
     */
    private volatile boolean good = true;
    /**
     * Holds the last body the server sent, so the test can compare it with what AppPrefs stored.
     */
    private volatile String served;
    /**
     * Static because goodAnswer is static. When true, the answer drops every app id.
     */
    private static volatile boolean noIds;
    /**
     * Written into the answer's "code" field. It starts at 1, the value the first phases accept,
     * and is later set to 0 to make the answer rejected.
     */
    private static volatile int code = 1;

    /** The encrypted config request; a good answer stored and applied, else the stored config, else data.txt. */
    @Test
    public void configRequestAppliesAnswerOrFallsBack() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The assignment inside the expression records each body as it is served.
                return good ? new MockResponse().setBody(served = goodAnswer()) : new MockResponse().setResponseCode(500);
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the active network's type name to WIFI, so code that reads the connection type sees
        // wifi.
        ReflectionHelpers.setField(activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo(), "mTypeName", "WIFI");
        // The builder is kept and built again for every phase, so each initialization uses the
        // same URL, ids, extra and controller.
        Factory.Builder builder = new Factory.Builder().setContext(activity).setConfigUrl(server.url("/conf").toString()).setConfigFile("data.txt")
                .setDevId("dev-1").setAdId("ad-1").setExtra("ex").setController(new Controller() {
                    @Override
                    public void onAdEventTracked(String name, java.util.Map<String, String> map) {
                        events.add(name + map);
                    }
                });
        Factory.initialize(builder.build());
        // Only Kwai and Mtg are awaited because the served answer keeps only the mtg and kw app
        // ids.
        waitFor(() -> KwaiSdkHelper.initialized && MtgSdkHelper.initialized);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The request body is ciphertext. Decrypting and parsing it shows the extra under "data"
        // and the device id inside "query", with '&' on both sides, so it is neither the first nor
        // the last parameter.
        JSONObject body = new JSONObject(ConfigCrypto.decrypt(request.getBody().readUtf8()));
        assertEquals("ex", body.getString("data"));
        assertTrue(body.getString("query").contains("&device_id=dev-1&"));
        assertTrue(events.contains("app_launch{P_redirect=1}"));
        assertEquals(served, AppPrefs.prefs.getString("config", null));
        braravo.ConfigStore store = braravo.ConfigStoreHolder.instance;
        // The served answer renamed slot 1002001 to 1002777, so the store resolves the new id and
        // returns "" for the old one.
        assertEquals("pgl_rv", store.getUnitId(1002777L, "pgl"));
        assertEquals("", store.getUnitId(1002001L, "pgl"));
        // These three do not start because their app ids were stripped from the answer.
        assertFalse(PagSdkHelper.initialized || BigoSdkHelper.initialized || IronSourceSdkHelper.initialized);
        assertTrue(events.toString(), events.stream().filter(e -> e.startsWith("P_advert_initialize")).count() >= 2);

        // Second phase: the server now answers 500 and the in-memory config is cleared, so the
        // config stored in AppPrefs must be used. It still carries the renamed slot.
        good = false;
        store.cachedConfig = null;
        Factory.initialize(builder.build());
        waitFor(() -> server.getRequestCount() == 2 && store.cachedConfig != null);
        assertEquals("pgl_rv", store.getUnitId(1002777L, "pgl"));

        // Third phase: with no stored config either, the bundled data.txt is used. It has every
        // app id and the original slot id, so the other three networks start and 1002777 no longer
        // resolves.
        AppPrefs.prefs.edit().remove("config").commit();
        store.cachedConfig = null;
        Factory.initialize(builder.build());
        waitFor(() -> PagSdkHelper.initialized && BigoSdkHelper.initialized && IronSourceSdkHelper.initialized);
        assertEquals("pgl_rv", store.getUnitId(1002001L, "pgl"));
        assertEquals("", store.getUnitId(1002777L, "pgl"));

        // An answer without app ids starts the networks from the ids that the first answer cached.
        good = noIds = true;
        // The flags are cleared so that the wait can only pass on a fresh start.
        KwaiSdkHelper.initialized = MtgSdkHelper.initialized = false;
        Factory.initialize(builder.build());
        waitFor(() -> KwaiSdkHelper.initialized && MtgSdkHelper.initialized);

        // An answer with another code fails over, and the networks start from the cached ids.
        code = 0;
        KwaiSdkHelper.initialized = MtgSdkHelper.initialized = false;
        Factory.initialize(builder.build());
        waitFor(() -> KwaiSdkHelper.initialized && MtgSdkHelper.initialized);
        server.shutdown();
    }

    /** The bundled config with slot 1002001 renamed 1002777 and only the mtg and kw app ids (or none), encrypted by the app's own function. */
    private static String goodAnswer() {
        // Reads data.txt through the context that Factory holds, so Factory.initialize must have
        // run before the first request arrives. Any failure is rethrown as AssertionError, which
        // dispatch may throw without declaring it.
        try {
            StringBuilder asset = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(Factory.getAdTool().getContext().getAssets().open("data.txt")));
            // Lines are joined with no separator, so line breaks in the asset are dropped before
            // decryption.
            for (String line; (line = in.readLine()) != null; ) asset.append(line);
            JSONObject root = new JSONObject(ConfigCrypto.decrypt(asset.toString())).put("code", code);
            JSONArray ids = root.getJSONObject("data").getJSONArray("appIds");
            // Walks backwards so that removing index i does not shift entries still to be visited.
            // String.matches tests the whole id, so with ids [pgl, mtg, kw] only pgl is removed,
            // and with noIds all three go.
            for (int i = ids.length() - 1; i >= 0; i--) {
                if (noIds || !ids.getJSONObject(i).getString("id").matches("mtg|kw")) ids.remove(i);
            }
            String iv = "";
            // The IV is sixteen copies of one entry of angulating.unadjournment, built the same
            // way as in ConfigTest.
            for (int i = 0; i < 16; i++) iv += angulating.unadjournment[15];
            // The replace works on the whole JSON text, so every occurrence of 1002001 becomes
            // 1002777, not just the slot key.
            return ConfigCrypto.encrypt(root.toString().replace("1002001", "1002777"), ConfigCrypto.deriveKey(), iv);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        // Pumps at most 300 rounds of AppHarness.run(100). The final assert fails with no message
        // if the condition never became true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) AppHarness.run(100);
        assertTrue(done.getAsBoolean());
    }
}
