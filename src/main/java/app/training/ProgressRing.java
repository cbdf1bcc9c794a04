/*
 * Canvas block drawing a progress ring. It first draws a full-circle track using $start, then an
 * arc using $end whose sweep is the current progress times 360 degrees.
 */
package app.training;

import app.capture.CallbackHolder;
import app.reflect.Checks;
import drawing.PaintScope;
import drawing.StrokeStyle;
import kotlin.jvm.functions.Function1;
import lang.UnitResult;

public final class ProgressRing implements Function1 {
    public final long $end;
    public final CallbackHolder $progress;
    public final long $start;

    public ProgressRing(long j, long j2, CallbackHolder callbackHolder) {
        this.$start = j;
        this.$end = j2;
        this.$progress = callbackHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintScope paintScope = (PaintScope) obj;
        Checks.checkParameter("$this$Canvas", paintScope);
        // Both arcs share one stroke whose width is 3 converted to pixels.
        StrokeStyle stroke = new StrokeStyle(paintScope.toPx(3), 0.0f, 1, 0, 26);
        PaintScope.drawArc(paintScope, this.$start, 0.0f, 360.0f, 0L, 0L, stroke, 880);
        // The arc starts at -90 degrees. A progress of 0.25 sweeps 90 degrees, and values outside
        // 0 to 1 are not clamped.
        PaintScope.drawArc(paintScope, this.$end, -90.0f, ((Number) this.$progress.getValue()).floatValue() * 360.0f, 0L, 0L, stroke, 880);
        return UnitResult.INSTANCE;
    }
}
