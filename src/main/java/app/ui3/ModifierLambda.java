/*
 * Forwards a call to ReelUi.editedBadge with the captured modifier and $default.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final int $default;
    public final q2.q_2 $modifier;

    public ModifierLambda(q2.q_2 modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        e2.s_2 composer = (e2.s_2) obj;
        ((Integer) obj2).intValue();
        // The flag value is the constant D(1) and is not derived from a captured field, so every
        // call passes the same value.
        int changedFlags = e2.b_2.D(1);
        int i = this.$default;
        ReelUi.editedBadge(this.$modifier, composer, changedFlags, i);
        return ba.n_2.a;
    }
}
