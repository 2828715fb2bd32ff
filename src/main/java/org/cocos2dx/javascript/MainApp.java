/*
 * Prepares the ad Factory in every process and, only in the app's main process, reports available
 * device memory once at startup. The process name is looked up in attachBaseContext, which Android
 * calls before onCreate, so the check in onCreate can read it.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.android.base.lib.Factory;
import com.ralvovio.gamepad.AppEntry;

import java.util.List;

public class MainApp extends Application {

    private Long processMemory;
    private String processName;

    @Override
    public void onCreate() {
        super.onCreate();
        Factory.preInit(this);
        // When the lookup fails, processName is null, so the comparison is false and nothing is
        // reported. For example, 3,221,225,472 available bytes gives a processMemory of 3,145,728
        // KiB.
        if ("com.Cyrilin.Fruit.Crush".equals(processName)){
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            processMemory = (memoryInfo.availMem / 1024);
            AppEntry.Companion.reportMemory(processMemory, this);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        processName = getProcessName(android.os.Process.myPid(), this);

    }

    /**
     * Scans the running-process list for the entry with this pid. Returns null when the service is
     * missing, the list is null or empty, or no entry matches.
     */
    private static String getProcessName(int pid, Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        if (procList == null || procList.isEmpty()) return null;
        for (ActivityManager.RunningAppProcessInfo process : procList) {
            if (process.pid == pid)
                return process.processName;
        }
        return null;
    }
}
