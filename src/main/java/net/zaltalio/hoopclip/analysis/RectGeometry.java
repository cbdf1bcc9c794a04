/*
 * Computes the intersection-over-union of two rectangles, returning 0 when they do not overlap.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.RectF;

public final class RectGeometry {
    public static final int $stable = 0;
    public static final RectGeometry INSTANCE = new RectGeometry();

    private RectGeometry() {
    }

    public static float iou(RectF rectF, RectF rectF2) {
        pa.j_2.e("a", rectF);
        pa.j_2.e("b", rectF2);
        RectF rectF3 = new RectF();
        if (!rectF3.setIntersect(rectF, rectF2)) {
            return 0.0f;
        }
        // The union is both areas minus the overlap. For example, two 2×2 squares sharing a 1×2
        // strip give 2 / (4 + 4 − 2) ≈ 0.33.
        float f = ((rectF.width() * rectF.height()) + (rectF2.width() * rectF2.height())) - (rectF3.width() * rectF3.height());
        return f <= 0.0f ? 0.0f : (rectF3.width() * rectF3.height()) / f;
    }
}
