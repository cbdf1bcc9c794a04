/*
 * Holds a rectangle helper that the shot state machine uses to build its hoop and rim zones.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.RectF;

public final class ShotStateMachineKt {

    /**
     * Grows or shrinks rect about its centre: each side moves by size*(factor-1)/2, so width 40 at
     * factor 1.5 becomes 60.
     */
    static final RectF scaled(final RectF rect, final float factor) {
        final RectF result = new RectF(rect.left - rect.width() * (factor - 1.0f) / 2.0f, rect.top - rect.height() * (factor - 1.0f) / 2.0f, rect.right + rect.width() * (factor - 1.0f) / 2.0f, rect.bottom + rect.height() * (factor - 1.0f) / 2.0f);
        return result;
    }
}
