// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, for builds and tests here (not the real engine).
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    /**
     * Runs on the main thread here, not the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
