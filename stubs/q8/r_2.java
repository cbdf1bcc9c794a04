// Adapter: an R8-merged class of static helpers: unit.TextUnitKt (v = sp, C = pack(type, value)),
// activity-compose BackHandler (a), draw.ShadowKt shadow (J).
package q8;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

public final class r_2 {
    private r_2() {}

    /** Int.sp */
    public static long v(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnit pack(type, value) */
    public static long C(long type, float value) {
        return TextUnitKt.pack(type, value);
    }

    /** BackHandler(enabled, onBack) */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** Modifier.shadow(elevation, shape, clip, ambientColor, spotColor); bit 4 of defaults: clip = elevation > 0. */
    public static q2.q_2 J(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int defaults) {
        boolean clip = (defaults & 4) != 0 && Float.compare(elevation, 0f) > 0;
        return q2.q_2.of(ValueClassCalls.shadow(q2.q_2.unwrap(modifier), elevation, shape, clip, ambientColor, spotColor));
    }

    /** GridItemSpan(currentLineSpan), packed (see app.span.SpanMath) */
    public static long c(int currentLineSpan) {
        return app.span.SpanMath.pack(currentLineSpan);
    }
}
