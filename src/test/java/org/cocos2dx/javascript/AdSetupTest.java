/*
 * Checks one full offline launch under Robolectric. It covers the redirect flag on app_launch, the
 * configuration request reported as started and then failed, the bundled configuration loaded into
 * the config store, every ad SDK helper initialized, and init events for at least mtg and kw.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import daltevo.KwaiSdkHelper;
import daltevo.MtgSdkHelper;
import daltevo.BigoSdkHelper;
import daltevo.IronSourceSdkHelper;
import daltevo.PagSdkHelper;
import dorvirio.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSetupTest {

    /** app_launch, the config request failing offline, the bundled data.txt applied, every SDK started. */
    @Test
    public void offlineLaunchUsesBundledConfigAndStartsSdks() throws Exception {
        AppHarness.launch();
        assertEquals("1", AppHarness.events("app_launch").get(0).getString("P_redirect"));
        List<JSONObject> conf = AppHarness.events("P_advert_configuration");
        assertEquals("0", conf.get(0).getString("P_configuration_success"));
        // The first configuration event carries "0" and the last "-1", so the request was reported
        // before it failed; how many events lie between is left open.
        assertEquals("-1", conf.get(conf.size() - 1).getString("P_configuration_success"));
        // Either no "config" entry or an empty one is accepted, so the failed fetch leaves no
        // stored config behind.
        assertEquals("", AppPrefs.prefs.getString("config", ""));
        braravo.ConfigStore store = braravo.ConfigStoreHolder.instance;
        // The preload slots and the kw interstitial unit can only come from the bundled data,
        // since nothing was fetched.
        assertEquals(Arrays.asList(1002001L, 1006001L), store.getPreloadSlots());
        assertEquals("kw_int", store.getUnitId(1006001L, "kw"));
        assertTrue(PagSdkHelper.initialized && BigoSdkHelper.initialized && MtgSdkHelper.initialized
                && IronSourceSdkHelper.initialized && KwaiSdkHelper.initialized);
        List<String> sources = new ArrayList<>();
        for (JSONObject e : AppHarness.events("P_advert_initialize")) {
            sources.add(e.getString("P_source_data"));
        }
        // containsAll allows other sources and duplicates, and the collected list is printed as
        // the failure message.
        assertTrue(sources.toString(), sources.containsAll(Arrays.asList("mtg", "kw")));
    }
}
