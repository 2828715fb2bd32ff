package daltevo;

import android.content.Context;

public final class ungaited {
   public static ungaited daltevo;
   public static boolean drarovex;
   public static String braravo = "";
   public AppInfo unadjournment;

   /**
    * Returns the holder's context, or null when either the holder or its context is unset.
    */
   public final Context unadjournment() {
      AppInfo holder = this.unadjournment;
      if(holder != null) {
         Context context = holder.context;
         if(context != null) {
            return context;
         }
      }

      return null;
   }

   public static ungaited daltevo() {
      return daltevo;
   }
}
