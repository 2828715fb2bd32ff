/*
 * Exercises the advertising-id path of PlayProfile.startGame and AdTracker on a bare
 * Cocos2dxActivity. A recording PlayProfile.Job collects every adId passed to prepareVideo. From
 * it each test can tell whether the id was handed on at once from P_hfc_prefs or only after a
 * background fetch, and the P_get events posted to the script show what was reported.
 */
package stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralvovio.gamepad.PlayProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.javascript.AppHarness;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
    private Cocos2dxActivity activity;
    private SharedPreferences prefs;
    private final List<String> adIds = new ArrayList<>();
    /**
     * Only prepareVideo records its adId argument; startVideo does nothing.
     */
    private final PlayProfile.Job job = new PlayProfile.Job() {
        @Override
        public void prepareVideo(Cocos2dxActivity a, String maxKey, String devId, String adId, String region, String extra, String channel) {
            adIds.add(adId);
        }

        @Override
        public void startVideo(Cocos2dxActivity a, long codeId) {
        }
    };

    @Before
    public void setUp() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        prefs = activity.getSharedPreferences("P_hfc_prefs", 0);
    }

    @After
    public void tearDown() {
        // AdIdState is a shared singleton, so the fetching flag set by the guard test is cleared
        // here even if that test fails before clearing it.
        AdIdState.INSTANCE.setFetching(false);
    }

    private static void await(BooleanSupplier done) {
        // Polls up to 100 times at 100 ms of looper time each, so it gives up after ten seconds
        // and leaves the following assertion to report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) AppHarness.run(100);
    }

    /** resolveId: a stored P_hfc_pid is handed on at once, with no fetch and no P_get. */
    @Test
    public void resolveIdUsesStoredIdWithoutFetch() {
        prefs.edit().putString("P_hfc_pid", "stored-pid").commit();
        // With the id already stored, prepareVideo has run before startGame returns.
        PlayProfile.Companion.startGame(activity, 7, "v", job);
        assertEquals(List.of("stored-pid"), adIds);
        AppHarness.run(1000);
        assertTrue(AppHarness.events("P_get").isEmpty());
        assertEquals("stored-pid", prefs.getString("P_hfc_pid", null));
    }

    /** resolveId without a stored id: fetched in the background, stored, reported as P_get status 1; reportStatus posts status and time. */
    @Test
    public void resolveIdFetchesReportsAndStores() throws Exception {
        String id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        PlayProfile.Companion.startGame(activity, 7, "v", job);
        // Empty right after startGame: without a stored id, prepareVideo waits for the background
        // fetch.
        assertTrue(adIds.isEmpty());
        await(() -> !AppHarness.events("P_get").isEmpty());

        JSONObject get = AppHarness.events("P_get").get(0);
        assertEquals("1", get.getString("P_status"));
        assertEquals(id, get.getString("P_hfc_pid"));
        assertEquals("0", get.getString("P_redirect"));
        assertTrue(Long.parseLong(get.getString("P_time")) >= 0);
        assertEquals(id, prefs.getString("P_hfc_pid", null));
        assertEquals(List.of(id), adIds);

        // reportStatus is called directly with a null first argument; it posts a second P_get with
        // status -1 and the given time 42.
        AdTracker.INSTANCE.reportStatus(null, "pid", -1, 42L);
        AppHarness.run(100);
        JSONObject failed = AppHarness.events("P_get").get(1);
        assertEquals("-1", failed.getString("P_status"));
        assertEquals("42", failed.getString("P_time"));
    }

    /** fetchAdIdAsync: no second fetch while the flag is set; a fetch stores the id and clears the flag. */
    @Test
    public void fetchAdIdAsyncIsGuardedByFlag() {
        AdIdState.INSTANCE.setFetching(true);
        AdTracker.INSTANCE.fetchAdIdAsync(activity);
        AppHarness.run(1000);
        // While the flag is set, the call neither fetches nor stores an id.
        assertFalse(prefs.contains("P_hfc_pid"));

        AdIdState.INSTANCE.setFetching(false);
        AdTracker.INSTANCE.fetchAdIdAsync(activity);
        await(() -> !AdIdState.INSTANCE.getFetching());
        assertFalse(AdIdState.INSTANCE.getFetching());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), prefs.getString("P_hfc_pid", null));
    }
}
