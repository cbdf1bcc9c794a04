/*
 * Used as a drawWithContent block: after scope.b() it hands z2.d_2.X a five-stop list of position
 * and colour pairs built from x2.t_2.c and ending with x2.t_2.f.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class GradientDrawLambda implements Function1 {
    public final float gradientEnd;

    public GradientDrawLambda(float gradientEnd) {
        this.gradientEnd = gradientEnd;
    }

    @Override
    public final Object invoke(Object o) {
        o3.f0_2 scope = (o3.f0_2) o;
        pa.j_2.e("$this$drawWithContent", scope);
        scope.b();
        ba.g_2[] stops = new ba.g_2[5];
        Float f = 0.0F;
        long base = x2.t_2.c;
        x2.t_2 color0 = new x2.t_2(base);
        stops[0] = new ba.g_2(f, color0);
        float end = this.gradientEnd;
        // Stop positions are fractions of gradientEnd (0, 0.28, 0.58, 0.82 and 1), so gradientEnd
        // 400 gives 0, 112, 232, 328 and 400, while 0 collapses all five to 0.
        Float f1 = 0.28F * end;
        x2.t_2 color1 = new x2.t_2(base);
        stops[1] = new ba.g_2(f1, color1);
        Float f2 = 0.58F * end;
        long halfFaded = x2.t_2.c(base, 0.45F);
        x2.t_2 color2 = new x2.t_2(halfFaded);
        stops[2] = new ba.g_2(f2, color2);
        Float f3 = 0.82F * end;
        long faded = x2.t_2.c(base, 0.12F);
        x2.t_2 color3 = new x2.t_2(faded);
        stops[3] = new ba.g_2(f3, color3);
        Float f4 = end;
        long transparent = x2.t_2.f;
        x2.t_2 color4 = new x2.t_2(transparent);
        stops[4] = new ba.g_2(f4, color4);
        z2.d_2.X(scope, q.c0_2.f(stops), 0L, 0L, 0.0F, null, 62);
        return ba.n_2.a;
    }
}
