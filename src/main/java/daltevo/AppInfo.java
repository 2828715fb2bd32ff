/*
 * Plain holder for a debug flag, a channel name and an Android context.
 */
package daltevo;

import android.content.Context;

public final class AppInfo {

    public boolean debugEnabled;
    public String channel;
    public Context context;

}
