/*
 * Draws one of two small items whose size follows the captured scale. Mode 0 emits a fixed text
 * label in the primary text color, and any other mode emits an icon in the secondary icon color.
 */
package app.ui3;

import app.ui.content.d6_2;

import kotlin.jvm.functions.Function2;

import theme.AppColors;

public final class FilterLabelContent implements Function2 {
    public final int mode;
    public final float scale;

    public FilterLabelContent(float scale, int mode) {
        this.mode = mode;
        this.scale = scale;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Sizes come from scale. With scale 40, mode 0 builds its text size from 40 × 0.26 = 10.4,
        // and the icon branch gets a size of 40 × 0.4 = 16.
        switch (this.mode) {
            case 0: {
                e2.s_2 composer = (e2.s_2) obj;
                int changed = (Integer) obj2;
                // Q's second argument is false only when the low two bits of changed equal 2 (for
                // example 6 & 3 = 2). When Q returns false, T runs and nothing is drawn.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("\u5168\u90e8", null, AppColors.textPrimary, q8.r_2.C(4294967296L, this.scale * 0.26f), c4.t_2.Y, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131026);
                } else {
                    composer.T();
                }
                return ba.n_2.a;
            }
            default: {
                e2.s_2 composer = (e2.s_2) obj;
                int changed = (Integer) obj2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    b2.i1_2.b(x1.c_2.b(), null, androidx.compose.foundation.layout.c_2.l(q2.n_2.a, this.scale * 0.4f), AppColors.iconSecondary, composer, 3120, 0);
                } else {
                    composer.T();
                }
                return ba.n_2.a;
            }
        }
    }
}
