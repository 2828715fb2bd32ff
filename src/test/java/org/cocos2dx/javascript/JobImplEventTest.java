/*
 * Checks that events given to bridavan.EventTracker after a launch are not evaluated at once. They
 * are queued and reach the script as postGame calls once the main looper runs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobImplEventTest {

    /** SDK events reach the script through JobImpl's Controller as postGame on the GL thread. */
    @Test
    public void sdkEventsReachScriptThroughController() throws Exception {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        AppHarness.launch();
        // The launch itself already posts events, which shows the bridge is connected before the
        // direct tracking starts.
        assertEquals("1", AppHarness.events("app_launch").get(0).getString("P_redirect"));
        assertFalse(AppHarness.events("P_advert_initialize").isEmpty());

        // Cleared again so the events read below can only come from the two track calls.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        Map<String, String> map = new HashMap<>();
        map.put("P_k", "v");
        // The caller's P_redirect of "9" is expected to be replaced by "0" in the posted
        // parameters.
        map.put("P_redirect", "9");
        bridavan.EventTracker.track("P_x", map);
        // A null map still produces an event whose only parameter is P_redirect "0".
        bridavan.EventTracker.track("P_y", null);
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty());
        AppHarness.run(100);

        List<JSONObject> x = AppHarness.events("P_x");
        assertEquals(1, x.size());
        assertEquals("v", x.get(0).getString("P_k"));
        assertEquals("0", x.get(0).getString("P_redirect"));
        assertEquals("{\"P_redirect\":\"0\"}", AppHarness.events("P_y").get(0).toString());
    }
}
