/*
 * Supplies a BlurView and keeps its target current. Mode 0 receives a Context and builds a new
 * BlurView, while any other mode receives an existing BlurView and returns n_2.a after updating
 * it. Both paths point blurredView at the activity window's decor view, or at null when the
 * activity or its window is null, in which case BlurView.onDraw paints nothing.
 */
package app.blur;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import ba.n_2;

import kotlin.jvm.functions.Function1;

public final class BlurViewInitializer implements Function1 {
    public final int mode;
    public final Activity activity;

    public BlurViewInitializer(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override

    public final Object invoke(Object view) {
        switch (this.mode) {
            case 0:
                Context context = (Context) view;
                pa.j_2.e("context", context);
                BlurView blurView = new BlurView(context);
                View decorView = null;
                Activity activity = this.activity;
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    decorView = window.getDecorView();
                }
                blurView.blurredView = decorView;
                return blurView;
            default:
                // This path creates nothing, so repeated calls on one view only reassign its
                // target.
                BlurView existingView = (BlurView) view;
                pa.j_2.e("view", existingView);
                View currentDecorView = null;
                Activity hostActivity = this.activity;
                Window hostWindow = hostActivity != null ? hostActivity.getWindow() : null;
                if (hostWindow != null) {
                    currentDecorView = hostWindow.getDecorView();
                }
                existingView.blurredView = currentDecorView;
                return n_2.a;
        }
    }
}
