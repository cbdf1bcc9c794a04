/*
 * Wraps a content lambda so that it runs with six keyed values in place: appTypography, an
 * indication, s0.a, shapes, colors, and a color pair derived from appTypography's color.
 * provideContent first builds a dirty mask from its int flag. It then either skips its body or
 * chooses shapes and colors, provides the values and runs the content through a kind-1
 * ContentLambda. Last, it stores an m_2 holding the same arguments in the restart scope returned
 * by t(), when there is one.
 */
package app.ui.content;

import app.ui.content.g4_2;
import app.ui.content.k6_2;
import app.ui.content.l6_2;
import app.ui.content.m_2;
import app.ui.content.p0_2;
import app.ui.content.p4_2;
import app.ui.content.q0_2;
import app.ui.content.q4_2;
import app.ui.content.r0_2;
import app.ui.content.s0;

public abstract class ContentHost {
    static {
        q0_2 provider = q0_2.Z;
        new e2.a1_2(provider);
    }

    public static final void provideContent(p0_2 appTypography, p4_2 shapeSet, k6_2 appColors, m2.t_2 composableLambda, e2.s_2 composer, int i) {
        p4_2 currentShapes;
        k6_2 currentColors;
        p4_2 finalShapes;
        k6_2 finalColors;
        composer.b0(-2127166334);
        int dirty;
        // Bits 4 and 2 come from i when it sets them; otherwise composer.f on appTypography picks
        // 4 or 2. Example: i = 0 with f and h both false gives 2|16|128|1024 = 1170, which passes
        // the skip test; f true gives 1172, and 1172 & 1171 = 1168, so the body runs.
        if ((i & 6) == 0) {
            dirty = (composer.f(appTypography) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // The shape and color slots get the fixed bits 16 and 128 whenever i leaves them zero,
        // with no comparison of the values.
        if ((i & 48) == 0) {
            dirty |= 16;
        }
        if ((i & 384) == 0) {
            dirty |= 128;
        }
        int dirtyWithContent = (i & 3072) == 0 ? dirty | (composer.h(composableLambda) ? 2048 : 1024) : dirty;
        if ((dirtyWithContent & 1171) == 1170 && composer.C()) {
            composer.T();
            finalShapes = shapeSet;
            finalColors = appColors;
        } else {
            composer.V();
            // Only with bit 0 of i set and composer.z() false are the passed shapes and colors
            // kept; otherwise both are replaced by values read through composer.j.
            if ((i & 1) != 0 && !composer.z()) {
                composer.T();
                currentShapes = shapeSet;
                currentColors = appColors;
            } else {
                currentShapes = (p4_2) composer.j(q4_2.a);
                currentColors = (k6_2) composer.j(l6_2.a);
            }
            composer.q();
            g1.o0_2 indication = g4_2.a(false, 0.0f, composer, 0, 7);
            long color = appTypography.a;
            boolean colorChanged = composer.e(color);
            Object remembered = composer.N();
            // The color pair is rebuilt only when the color changed or the slot still holds the
            // e2.l_2.a marker; otherwise the stored pair is reused.
            if (colorChanged || remembered == e2.l_2.a) {
                remembered = new w1.j0_2(color, x2.t_2.c(color, 0.4f));
                composer.k0(remembered);
            }
            e2.b_2.b(new z7.m_2[]{r0_2.a.a(appTypography), androidx.compose.foundation.e_2.a.a(indication), a2.y_2.a.a(s0.a), q4_2.a.a(currentShapes), w1.k0_2.a.a((w1.j0_2) remembered), l6_2.a.a(currentColors)}, m2.y_2.d(-1066563262, new ContentLambda(currentColors, 1, composableLambda), composer), composer, 56);
            finalShapes = currentShapes;
            finalColors = currentColors;
        }
        e2.a2_2 restartScope = composer.t();
        // When t() returns null, nothing is stored.
        if (restartScope != null) {
            restartScope.d = new m_2(appTypography, finalShapes, finalColors, composableLambda, i, 1);
        }
    }
}
