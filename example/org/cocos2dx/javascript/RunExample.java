package org.cocos2dx.javascript;

import com.ralvovio.gamepad.AppEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The run example: Robolectric hosts the app from the manifest, then this does the game script's
 * part (the AppEntry calls and two ad requests) and prints what the script received.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() {
        // Every step below runs on the activity this returns, and the harness records the scripts
        // that are printed at the end.
        AppActivity activity = AppHarness.launch();

        // Only prints encode's result for a small JSON object. Nothing later uses it.
        System.out.println("encode: " + AppEntry.Companion.encode("{\"level\":3}"));
        AppEntry.Companion.setUserProfile(activity, "welcome back", 14);
        AppEntry.Companion.onGamePaused(1500L, "normal");
        AppEntry.Companion.reportRef(activity, "P_ref", "tok123", "{\"campaign\":\"spring\"}");
        AppEntry.Companion.startRef(activity, "app-token", null, null);
        // The harness runs for 2000 before the first ad request, so output from the AppEntry calls
        // comes first.
        AppHarness.run(2000);

        JobImpl job = new JobImpl();
        // 1002001 is the bundled config's rewarded slot, 1006001 its interstitial slot.
        job.startVideo(activity, 1002001L);
        AppHarness.run(8000);
        job.startVideo(activity, 1006001L);
        // Each ad request gets its own 8000 run before the next step starts.
        AppHarness.run(8000);

        System.out.println("---- what the script received ----");
        // Prints every collected script in the order AppHarness.scripts returns them.
        for (String script : AppHarness.scripts()) {
            System.out.println(script);
        }
    }
}
