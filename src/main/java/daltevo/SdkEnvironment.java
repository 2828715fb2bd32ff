/*
 * Holds SDK-wide static state and the app info; getContext returns the app info's context, or null
 * when no app info or context is set.
 */
package daltevo;

import android.content.Context;

public final class SdkEnvironment {
   public static SdkEnvironment instance;
   public static boolean initialized;
   public static String adUnionId = "";
   public AppInfo appInfo;

   public final Context getContext() {
      AppInfo holder = this.appInfo;
      if(holder != null) {
         Context context = holder.context;
         if(context != null) {
            return context;
         }
      }

      return null;
   }

   public static SdkEnvironment getInstance() {
      return instance;
   }
}
