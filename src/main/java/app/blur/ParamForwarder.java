/*
 * Replays a call that takes an index, a label and a modifier: mode 0 goes to StreamCopy.itemLabel,
 * mode 1 to ScreensKt.StatRow and other modes to ScreensKt.labeledEntry. The first constructor
 * always yields mode 1; the second takes mode from its last argument and index from its fourth.
 */
package app.blur;

import app.camera.dispatch.StreamCopy;

import app.ui4.ScreensKt;

import ba.n_2;

import app.capture.b_2;
import app.capture.s_2;

import kotlin.jvm.functions.Function2;

import q2.q_2;

public final class ParamForwarder implements Function2 {
    public final int mode;
    public final int index;
    public final String label;
    public final q_2 modifier;

    public ParamForwarder(int i, int i2, String str, q_2 modifier) {
        this.mode = 1;
        this.index = i;
        this.label = str;
        this.modifier = modifier;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).intValue();
        // Argument order differs by target: itemLabel and labeledEntry take b_2.D(7) first and the
        // composer before the label, while StatRow takes b_2.D(49) last.
        switch (this.mode) {
            case 0:
                StreamCopy.itemLabel(b_2.D(7), this.index, composer, this.label, this.modifier);
                return n_2.a;
            case 1:
                ScreensKt.StatRow(this.index, this.label, this.modifier, composer, b_2.D(49));
                return n_2.a;
            default:
                ScreensKt.labeledEntry(b_2.D(7), this.index, composer, this.label, this.modifier);
                return n_2.a;
        }
    }

    public ParamForwarder(String str, q_2 modifier, int i, int i2, int i3) {
        this.mode = i3;
        this.label = str;
        this.modifier = modifier;
        this.index = i2;
    }
}
