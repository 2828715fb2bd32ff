/*
 * Checks ConfigCrypto and ApiResponse.parse after Factory is initialized against a server that
 * answers 500 once. It checks three things. Encrypting and then decrypting returns the same text,
 * and text that is not ciphertext decrypts to null. The bundled data.txt decrypts to a config with
 * two buffered slot ids. parse returns null unless "code" is 1.
 */
package com.android.base.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import dorvirio.angulating;
import dorvirio.ConfigCrypto;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Config decrypt and parse: encrypt/decrypt round trip, the bundled asset, code must be 1, bad text gives null. */
    @Test
    public void decryptsAndParsesConfig() throws Exception {
        // A single 500 is queued; each enqueue serves exactly one request.
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Factory.initialize(new Factory.Builder().setContext(activity).setConfigUrl(server.url("/c").toString()).build());
        String iv = "";
        for (int i = 0; i < 16; i++) iv += angulating.unadjournment[15];
        String plain = "{\"code\":1,\"data\":{\"wfList\":[{\"sid\":5}],\"sid_buff\":[5]}}";
        assertEquals(plain, ConfigCrypto.decrypt(ConfigCrypto.encrypt(plain, ConfigCrypto.deriveKey(), iv)));
        // This is valid Base-64 but not output of encrypt, so decrypt returns null instead of
        // throwing.
        assertNull(ConfigCrypto.decrypt("bm90IHRoZSBjb25maWc="));
        assertEquals("[5]", dorrelin.ApiResponse.parse(plain).response.data.sidBuffer.toString());
        StringBuilder asset = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open("data.txt")));
        for (String line; (line = in.readLine()) != null; ) asset.append(line);
        assertEquals("[1002001, 1006001]", dorrelin.ApiResponse.parse(
                ConfigCrypto.decrypt(asset.toString())).response.data.sidBuffer.toString());
        // A code of 2, a missing code and non-JSON text all give null.
        assertNull(dorrelin.ApiResponse.parse("{\"code\":2,\"data\":{}}"));
        assertNull(dorrelin.ApiResponse.parse("{\"data\":{}}"));
        assertNull(dorrelin.ApiResponse.parse("not json"));
    }
}
