/*
 * Gives a view a rounded-rectangle outline over its full bounds, with a radius fixed at
 * construction.
 */
package app.analysis.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.reflect.Intrinsics;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float f) {
        this.radius = f;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        Intrinsics.checkNotNullParameter("target", view);
        Intrinsics.checkNotNullParameter("outline", outline);
        // Sizes are floored at 1, so a 0×0 view still gets a 1×1 outline.
        outline.setRoundRect(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), this.radius);
    }
}
