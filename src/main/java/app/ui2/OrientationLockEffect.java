/*
 * Builds the setup step of a DisposableEffect that requests landscape orientation and sets the
 * keep-screen-on window flag. It returns an OrientationRestore that is given the activity and its
 * earlier requested orientation. Both switch branches run the same steps and differ only in the
 * kind, 0 or 1, handed on to OrientationRestore.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import kotlin.jvm.functions.Function1;

public final class OrientationLockEffect implements Function1 {

   public final int kind;
   public final Context context;

   public OrientationLockEffect(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   // Forces landscape (6 = SCREEN_ORIENTATION_SENSOR_LANDSCAPE) and keeps the screen on (128 = FLAG_KEEP_SCREEN_ON).
   public final Object invoke(Object scopeArg) {

      switch (kind) {
         case 0:
            e2.n0_2 scope = (e2.n0_2)scopeArg;
            pa.j_2.e("$this$DisposableEffect", scope);
            Context current = this.context;
            Activity activity;
            // When context is not an Activity, activity stays null. No orientation or flag is then
            // changed, and OrientationRestore receives null for both the activity and the previous
            // orientation.
            if (current instanceof Activity) {
               activity = (Activity)current;
            } else {
               activity = null;
            }

            Integer previousOrientation;
            if (activity != null) {
               // The old orientation is read before setRequestedOrientation, so the value handed
               // on is the one in force beforehand, not 6.
               previousOrientation = Integer.valueOf(activity.getRequestedOrientation());
            } else {
               previousOrientation = null;
            }

            if (activity != null) {
               activity.setRequestedOrientation(6);
            }

            if (activity != null) {
               Window window = activity.getWindow();
               // A null window skips only the flag; the orientation request above has already been
               // made.
               if (window != null) {
                  window.addFlags(128);
               }
            }

            return new OrientationRestore(activity, previousOrientation, 0);
         default:
            scope = (e2.n0_2)scopeArg;
            pa.j_2.e("$this$DisposableEffect", scope);
            current = this.context;
            if (current instanceof Activity) {
               activity = (Activity)current;
            } else {
               activity = null;
            }

            if (activity != null) {
               previousOrientation = Integer.valueOf(activity.getRequestedOrientation());
            } else {
               previousOrientation = null;
            }

            if (activity != null) {
               activity.setRequestedOrientation(6);
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.addFlags(128);
               }
            }

            return new OrientationRestore(activity, previousOrientation, 1);
      }
   }
}
