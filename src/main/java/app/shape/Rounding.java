package app.shape;

import app.blur.BlurAction;

import app.capture.a2_2;
import app.capture.s_2;

import app.ui4.ColorPalette;

import q2.q_2;

/**
 * Rounded panels drawn in the card surface color.
 */
public final class Rounding {
    private Rounding() {
    }

    /**
     * An empty 12-rounded panel in the card background color, sized by modifier.
     */
    public static final void roundedSurface(q_2 modifier, s_2 composer, int changed) {
        composer.b0(-1160177213);
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            l1.c_2.b(composer, androidx.compose.foundation.a_2.b(modifier, ColorPalette.cardBackground, r1.e_2.b(12.0F)));
        } else {
            composer.T();
        }
        a2_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BlurAction(modifier, changed, 0);
        }
    }
}
