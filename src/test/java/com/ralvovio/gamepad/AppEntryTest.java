/*
 * Calls static methods of AppEntry.Companion, mostly on a launched AppActivity, and checks toasts,
 * alert dialogs, P_hfc_prefs values, recorded Adjust calls and events posted through AppHarness.
 * setUp clears the evaluated-script list and Adjust's recording lists, which are static and would
 * otherwise carry over between tests. Most tests pump the main loop with AppHarness.run before
 * asserting, because the calls post their work rather than finishing it at once.
 */
package com.ralvovio.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppHarness;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stateMachine.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class AppEntryTest {

    @Before
    public void setUp() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        Adjust.startedConfigs.clear();
        Adjust.trackedEvents.clear();
    }

    /**
     * The preference file the methods under test write to; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("P_hfc_prefs", 0);
    }

    /** encode: standard Base-64 of the UTF-8 text, no padding, no line wrap. */
    @Test
    public void encodeHasNoPaddingOrWrap() {
        // The text is 6 + 120 ASCII bytes plus the two-byte UTF-8 é and the closing two, 130 bytes
        // in all. Because 130 mod 3 is 1, standard Base-64 would end in "==", and its 174
        // characters would exceed a wrapped line, so both removals are exercised.
        StringBuilder sb = new StringBuilder("{\"k\":\"");
        for (int i = 0; i < 30; i++) sb.append("ab?>");
        String text = sb.append("\u00e9\"}").toString();
        assertEquals(Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8)),
                AppEntry.Companion.encode(text));
    }

    /** onGameExist: releases the profile for any profile; toast only for profile 14. */
    @Test
    public void onGameExistReleasesAndToastsOnlyForProfile14() {
        AppActivity activity = AppHarness.launch();
        // Profile 3 shows no toast but still releases the profile. After that, postGame posts
        // nothing, which the empty P_after list shows.
        AppEntry.Companion.onGameExist(activity, "bye", 3);
        assertEquals(0, ShadowToast.shownToastCount());
        PlayProfile.Companion.postGame("P_after", null);
        AppHarness.run(200);
        assertTrue(AppHarness.events("P_after").isEmpty());

        // Profile 14 both releases the profile and toasts the given text.
        AppEntry.Companion.onGameExist(activity, "bye", 14);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("bye", ShadowToast.getTextOfLatestToast());
    }

    /** onGamePaused: P_game_pause with the duration and weights {"normal":0}. */
    @Test
    public void onGamePausedPostsGamePause() throws Exception {
        AppHarness.launch();
        // The long 1500 is posted as the string "1500". With the "other" argument, the weights
        // come out as {"normal":0}.
        AppEntry.Companion.onGamePaused(1500L, "other");
        AppHarness.run(200);
        List<JSONObject> events = AppHarness.events("P_game_pause");
        assertEquals(1, events.size());
        assertEquals("1500", events.get(0).getString("P_duration"));
        assertEquals("{\"normal\":0}", events.get(0).getString("P_weights"));
    }

    /** setUserProfile: dialog only for profile 14, the ad id is fetched again, returns "". */
    @Test
    public void setUserProfileDialogOnlyFor14AndRefreshesAdId() {
        AppActivity activity = AppHarness.launch();
        // Removes the stored pid so the loop below can detect the fresh write.
        prefs().edit().remove("P_hfc_pid").commit();
        assertEquals("", AppEntry.Companion.setUserProfile(activity, "tips", 3));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Polls up to 100 rounds for the background id fetch to store P_hfc_pid, then compares it
        // with AdvertisingIdClient's own id.
        for (int i = 0; i < 100 && !prefs().contains("P_hfc_pid"); i++) AppHarness.run(100);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), prefs().getString("P_hfc_pid", null));

        assertEquals("", AppEntry.Companion.setUserProfile(activity, "tips", 14));
        assertEquals("tips", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** reportMemory: the size is stored as text under P_error in P_hfc_prefs. */
    @Test
    public void reportMemoryStoresSize() {
        // The long is stored as its decimal text, not as a long preference.
        AppEntry.Companion.reportMemory(2097152L, RuntimeEnvironment.getApplication());
        assertEquals("2097152", prefs().getString("P_error", null));
    }

    /** reportRef: Adjust event with the JSON as partner parameters (none for bad JSON), then posted under the entry. */
    @Test
    public void reportRefTracksAndPosts() throws Exception {
        AppActivity activity = AppHarness.launch();
        // Cleared again after launch so that only the two reportRef calls are counted.
        Adjust.trackedEvents.clear();
        AppEntry.Companion.reportRef(activity, "P_ref", "tok1", "{\"c\":\"s\",\"n\":2}");
        // "{bad" is not valid JSON. The event is still tracked, but with no partner parameters.
        AppEntry.Companion.reportRef(activity, "P_ref2", "tok2", "{bad");
        AppHarness.run(200);

        assertEquals(2, Adjust.trackedEvents.size());
        AdjustEvent good = Adjust.trackedEvents.get(0);
        assertEquals("tok1", good.eventToken);
        // The numeric 2 arrives as "2", so every partner parameter value is a string.
        assertEquals(Map.of("c", "s", "n", "2"), good.partnerParameters);
        assertEquals("tok2", Adjust.trackedEvents.get(1).eventToken);
        assertTrue(Adjust.trackedEvents.get(1).partnerParameters.isEmpty());

        JSONObject posted = AppHarness.events("P_ref").get(0);
        // The posted event carries the device uuid, the callback token, source "adjust" and
        // redirect "1".
        assertEquals(DeviceState.INSTANCE.getUuid().toString(), posted.getString("P_identifier"));
        assertEquals("tok1", posted.getString("P_callback_token"));
        assertEquals("adjust", posted.getString("P_source"));
        assertEquals("1", posted.getString("P_redirect"));
        assertEquals("tok2", AppHarness.events("P_ref2").get(0).getString("P_callback_token"));
    }

    /** startRef: attribution starts with the key as app token. */
    @Test
    public void startRefStartsAttribution() {
        AppActivity activity = AppHarness.launch();
        // The key argument becomes the Adjust app token; the last two arguments are null here.
        AppEntry.Companion.startRef(activity, "app-token", null, null);
        AppHarness.run(200);
        assertEquals(1, Adjust.startedConfigs.size());
        assertEquals("app-token", Adjust.startedConfigs.get(0).appToken);
    }

    /** stGameChannel: the game starts for every channel; dialog only for channel 32. */
    @Test
    public void stGameChannelDialogOnlyFor32() {
        AppActivity activity = AppHarness.launch();
        List<String> channels = new ArrayList<>();
        // Records the channel that each prepareVideo call receives; startVideo does nothing here.
        PlayProfile.Job job = new PlayProfile.Job() {
            @Override
            public void prepareVideo(Cocos2dxActivity a, String maxKey, String devId, String adId, String region, String extra, String channel) {
                channels.add(channel);
            }

            @Override
            public void startVideo(Cocos2dxActivity a, long codeId) {
            }
        };
        // The int channel 5 reaches prepareVideo as the string "5".
        AppEntry.Companion.stGameChannel(activity, "title", 5, "1.0", job);
        AppHarness.run(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppEntry.Companion.stGameChannel(activity, "title", 32, "1.0", job);
        AppHarness.run(500);
        assertEquals("title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Both channels reach prepareVideo, in call order, whether or not a dialog appeared.
        assertEquals(List.of("5", "32"), channels);
    }
}
