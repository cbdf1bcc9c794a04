/*
 * Holds a view, a vertical offset, a packed width and height, and a corner radius. Each invoke
 * reapplies them to the host dialog window: no dimming, a transparent background and bottom-centre
 * placement. For a positive size it also sets exact bounds and clips the decor view to rounded
 * corners.
 */
package app.analysis.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import ba.n_2;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.window.DialogWindowProvider;

/**
 * Styles the window of the dialog that hosts view, when its parent is a DialogWindowProvider. Any other parent, or
 * a null window, leaves everything untouched.
 */
public final class DialogWindowSetup implements Function0 {
    public final View view;
    public final int offsetY;
    public final long size;
    public final float cornerRadius;

    public DialogWindowSetup(View view, int offsetY, long size, float cornerRadius) {
        this.view = view;
        this.offsetY = offsetY;
        this.size = size;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke() {
        ViewParent parent = this.view.getParent();
        DialogWindowProvider dialogHost = parent instanceof DialogWindowProvider ? (DialogWindowProvider) parent : null;
        if (dialogHost != null) {
            Window window = dialogHost.getWindow();
            if (window != null) {
                // Dimming is removed twice over, as the dim amount drops to 0 and FLAG_DIM_BEHIND
                // (2) is cleared; FLAG_NOT_TOUCH_MODAL (32) lets touches outside the window reach
                // what lies behind it.
                window.setDimAmount(0.0f);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.clearFlags(2);
                window.addFlags(32);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Gravity 81 is BOTTOM (80) plus CENTER_HORIZONTAL (1), so offsetY raises the
                // window from the bottom edge of the screen.
                attributes.gravity = 81;
                attributes.y = this.offsetY;
                window.setAttributes(attributes);
                // The size holds the width in the high 32 bits and the height in the low 32 bits.
                long j = this.size;
                // Example: size (300L << 32) | 200 gives width 300 and height 200.
                int width = (int) (j >> 32);
                int height = (int) (j & 4294967295L);
                // If either half is zero or negative, the window keeps its own layout and the
                // decor view stays unclipped, while the dim, flag and gravity settings above still
                // apply.
                if (width > 0 && height > 0) {
                    window.setLayout(width, height);
                    View decorView = window.getDecorView();
                    pa.j_2.d("getDecorView(...)", decorView);
                    decorView.setBackgroundColor(0);
                    decorView.setOutlineProvider(new RoundedOutlineProvider(this.cornerRadius));
                    decorView.setClipToOutline(true);
                }
            }
        }
        return n_2.a;
    }
}
