/*
 * Checks two start-up effects under Robolectric: MainApp's onCreate recording free memory in
 * preferences, and the lifecycle callbacks tracking the last resumed activity in CurrentActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import dorvirio.CurrentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** MainApp stores available memory in KiB under P_error in P_hfc_prefs. */
    @Test
    public void storesAvailableMemoryInKib() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 2147483648 bytes divided by 1024 gives the expected 2097152 KiB.
        info.availMem = 2147483648L;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // onCreate is called again by hand because Robolectric already created the application
        // before the shadowed memory info was set.
        app.onCreate();
        assertEquals("2097152", app.getSharedPreferences("P_hfc_prefs", 0).getString("P_error", null));
    }

    /** The lifecycle callbacks make each resumed activity the ad loaders' current activity. */
    @Test
    public void resumedActivityBecomesCurrent() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(game, CurrentActivity.instance.activityRef.get());
        // Resuming a plain Activity replaces the reference, so the tracking is not limited to
        // AppActivity.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(other, CurrentActivity.instance.activityRef.get());
    }
}
