/*
 * Holds the six arguments of CaptureSessionComposables.ScreenWithBackHandler and, each time it is
 * invoked with a composer, calls that function again with them, so the same screen can be rebuilt
 * from the stored values.
 */
package app.capture2;

import ba.n_2;

import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.q_2;

public final class ContentWrapper implements Function2 {

    public final NavigationTab section;
    public final q_2 modifier;
    public final Function0 leading;
    public final Function0 trailing;
    public final int changed;
    public final int defaults;

    public ContentWrapper(NavigationTab section, q_2 modifier, Function0 leading, Function0 trailing, int changed, int defaults) {
        this.section = section;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        s_2 composer = (s_2) o;
        ((Integer) o1).getClass();
        // Bit 0 of the stored changed flags is forced on before going through e2.b_2.D; the
        // incoming Integer is only null-checked by the getClass call and never read.
        int updatedChanged = e2.b_2.D(changed | 1);
        CaptureSessionComposables.ScreenWithBackHandler(section, modifier, leading, trailing, composer, updatedChanged, defaults);
        return n_2.a;
    }
}
