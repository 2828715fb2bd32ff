package org.cocos2dx.javascript;

import android.os.Bundle;

import com.Cyrilin.Fruit.Crush.BuildConfig;
import com.Cyrilin.Fruit.Crush.R;
import com.ralvovio.gamepad.AppEntry;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The launcher activity: starts the game layer with a new JobImpl. */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. Each creation hands over the app name, both version strings
        // and a new JobImpl.
        AppEntry.Companion.stGameChannel(this, getString(R.string.app_name), BuildConfig.CORE_VER, BuildConfig.VERSION_NAME, new JobImpl());
    }
}
