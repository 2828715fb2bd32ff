package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import stateMachine.PrefsCodec;

/** Starts the app as the host does and reads back what the game's script received. */
public final class AppHarness {
    private AppHarness() {
    }

    /** Builds the launcher activity from the manifest and lets the ad layer set itself up. */
    public static AppActivity launch() {
        // setup() takes the activity through create, start and resume, as a real launch would.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        run(8000);
        return activity;
    }

    /** Runs the main looper over this much clock time, letting background work post back. */
    public static void run(long millis) {
        // The clock advances in 100 ms steps, so 8000 ms is 80 steps.
        for (long t = 0; t < millis; t += 100) {
            try {
                // idleFor only moves the looper's clock, so a short real sleep lets background
                // threads finish and post back first. 8000 ms of clock costs about 1.6 s of real
                // time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // This keeps the interrupt visible to the caller instead of swallowing it.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Each script call so far as name('arg') or name('entry','arg'), with the PrefsCodec text decoded. */
    public static List<String> scripts() {
        List<String> out = new ArrayList<>();
        // Iterating a copy lets scripts be evaluated while this runs without a
        // ConcurrentModificationException.
        for (String script : new ArrayList<>(Cocos2dxJavascriptJavaBridge.evaluated)) {
            // Every script ends in "')"; searching from length - 3 skips the closing quote and
            // finds the quote that opens the last argument.
            int start = script.lastIndexOf('\'', script.length() - 3) + 1;
            String payload = script.substring(start, script.length() - 2);
            // An empty argument is left empty rather than passed to decode.
            out.add(script.substring(0, start) + (payload.isEmpty() ? "" : PrefsCodec.INSTANCE.decode(payload)) + "')");
        }
        return out;
    }

    /** The parameters of every event posted to the script under this name, oldest first. */
    public static List<JSONObject> events(String entry) {
        List<JSONObject> out = new ArrayList<>();
        String prefix = "window.profile.postGame('" + entry + "','";
        for (String script : new ArrayList<>(Cocos2dxJavascriptJavaBridge.evaluated)) {
            if (script.startsWith(prefix)) {
                try {
                    // The argument sits between the prefix and the trailing "')"; a decode or JSON
                    // failure fails the test and shows the script.
                    out.add(new JSONObject(PrefsCodec.INSTANCE.decode(script.substring(prefix.length(), script.length() - 2))));
                } catch (Exception e) {
                    throw new AssertionError(script, e);
                }
            }
        }
        return out;
    }
}
