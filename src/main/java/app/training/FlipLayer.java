/*
 * Graphics layer block that mirrors content horizontally by setting scaleX to -1 when flipped and
 * to 1 otherwise.
 */
package app.training;

import app.reflect.Checks;
import graphics.LayerScope;
import kotlin.jvm.functions.Function1;
import lang.UnitResult;

public final class FlipLayer implements Function1 {
    public final boolean $flipped;

    public FlipLayer(boolean z) {
        this.$flipped = z;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerScope layerScope = (LayerScope) obj;
        // Checks the receiver before any change is applied.
        Checks.checkParameter("$this$graphicsLayer", layerScope);
        layerScope.setScaleX(this.$flipped ? -1.0f : 1.0f);
        return UnitResult.INSTANCE;
    }
}
