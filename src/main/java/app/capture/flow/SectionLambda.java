/*
 * Stores the label, callback, q_2 value, enabled flag and d_2 options of a
 * CaptureScreenKt.TextActionButton call, and replays that call when invoked with a composer.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q2.q_2;
import r1.d_2;

import ba.n_2;

public final class SectionLambda implements Function2 {
    public final q_2 content;
    public final Function0 onClick;
    /**
     * The field named modifier holds the d_2 options argument. The q_2 value that the constructor
     * receives as modifier is kept in content.
     */
    public final d_2 modifier;
    public final int flags;
    public final int padding;
    public final String label;
    public final boolean enabled;

    public SectionLambda(String str, Function0 function0, q_2 modifier, boolean z, d_2 options, int i, int i2) {
        this.label = str;
        this.onClick = function0;
        this.content = modifier;
        this.enabled = z;
        this.modifier = options;
        this.flags = i;
        this.padding = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // flags reaches b_2.D with bit 0 set, so 4 becomes 5. padding passes through unchanged.
        CaptureScreenKt.TextActionButton(this.label, this.onClick, this.content, this.enabled, this.modifier, composer, b_2.D(this.flags | 1), this.padding);
        return n_2.a;
    }
}
