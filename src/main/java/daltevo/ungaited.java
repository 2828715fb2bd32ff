package daltevo;

import android.content.Context;

public final class ungaited {
   public static ungaited daltevo;
   public static boolean drarovex;
   public static String braravo = "";
   public bonnibel unadjournment;

   /**
    * Returns the holder's context, or null when either the holder or its context is unset.
    */
   public final Context unadjournment() {
      bonnibel holder = this.unadjournment;
      if(holder != null) {
         Context context = holder.drarovex;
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
