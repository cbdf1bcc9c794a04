/*
 * Wraps one button call as a two-argument function with a fixed mode. The constructor taking the
 * modifier first sets mode 0 and renders ReelUi.labeledIconButton; the one taking the label first
 * sets mode 1 and renders HighlightComposablesKt.renderActionButton. Both paths pass the stored
 * modifier, label, onClick and enabled values.
 */
package app.ui3;

import c3.f_2;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke switches on it, and 1 takes the default
     * branch.
     */
    public final int mode;
    public final f_2 modifier;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ComposeActionLambda(f_2 modifier, String label, boolean enabled, Function0 onClick, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                s_2 composer = (s_2) p1;
                ((Integer) p2).getClass();

                // changed | 1 sets bit 0 before b_2.D: 4 becomes 5, and 5 stays 5.
                int changed1 = b_2.D(this.changed | 1);
                ReelUi.labeledIconButton(changed1, this.modifier, composer, this.label, this.onClick, this.enabled);
                return ba.n_2.a;
            default:
                s_2 composer1 = (s_2) p1;
                ((Integer) p2).getClass();

                int changed = b_2.D(this.changed | 1);
                // In this branch p1 must also be an app.capture.Composer, since it is cast a
                // second time.
                HighlightComposablesKt.renderActionButton(changed, this.modifier, (app.capture.Composer) composer1, this.label, this.onClick, this.enabled);
                return ba.n_2.a;
        }
    }

    /**
     * Taking the label before the modifier is what selects this constructor and mode 1; it sets
     * the same five fields as the other constructor.
     */
    public ComposeActionLambda(String label, f_2 modifier, boolean enabled, Function0 onClick, int changed) {
        this.mode = 1;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }
}
