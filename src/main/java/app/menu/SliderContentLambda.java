/*
 * Two-argument wrapper that replays x.c_2.k with the stored packed value, style and content, using
 * p1 as the composer. The stored changed flags are ORed with 1 and passed through e2.b_2.D before
 * that call.
 */
package app.menu;

import kotlin.jvm.functions.Function2;
import app.reflect.k_2;

public final class SliderContentLambda extends k_2 implements Function2 {
    public final long packedValue;
    public final x3.g0_2 style;
    public final Function2 content;
    public final int changed;

    public SliderContentLambda(long slotPosition, x3.g0_2 backgrounds, Function2 content, int indicator) {
        super(2);
        this.packedValue = slotPosition;
        this.style = backgrounds;
        this.content = content;
        this.changed = indicator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        e2.s_2 composer;

        composer = (e2.s_2) p1;
        ((Number) p2).intValue();
        int encoded = this.changed | 1;
        int nextFlag = e2.b_2.D(encoded);
        long gestureCoords = this.packedValue;
        x3.g0_2 indicator = this.style;
        Function2 label = this.content;

        x.c_2.k(gestureCoords, indicator, label, composer, nextFlag);
        return ba.n_2.a;
    }
}
