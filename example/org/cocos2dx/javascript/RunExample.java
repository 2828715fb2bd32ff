package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvovio.gamepad.AppEntry;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stateMachine.PrefsCodec;

/**
 * The run example: Robolectric hosts the app from the manifest, then this does the game script's
 * part (the AppEntry calls and two ad requests) and prints what the script received.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        runMainLooper(8);

        System.out.println("encode: " + AppEntry.Companion.encode("{\"level\":3}"));
        AppEntry.Companion.setUserProfile(activity, "welcome back", 14);
        AppEntry.Companion.onGamePaused(1500L, "normal");
        AppEntry.Companion.reportRef(activity, "P_ref", "tok123", "{\"campaign\":\"spring\"}");
        AppEntry.Companion.startRef(activity, "app-token", null, null);
        runMainLooper(2);

        JobImpl job = new JobImpl();
        job.startVideo(activity, 1002001L);
        runMainLooper(8);
        job.startVideo(activity, 1006001L);
        runMainLooper(8);

        System.out.println("---- what the script received ----");
        for (String script : Cocos2dxJavascriptJavaBridge.evaluated) {
            // Each call is name('arg') or name('entry','arg'); the last argument is PrefsCodec text.
            int start = script.lastIndexOf('\'', script.length() - 3) + 1;
            String payload = script.substring(start, script.length() - 2);
            System.out.println(script.substring(0, start) + (payload.isEmpty() ? "" : PrefsCodec.INSTANCE.decode(payload)) + "')");
        }
    }

    /** Runs the main looper for the given seconds of clock, letting background work post back. */
    private static void runMainLooper(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
