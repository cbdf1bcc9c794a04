/*
 * Draws a button's text label as a three-argument function of scope, composer and change flags,
 * with mode selecting the styling. Mode 0 passes the style read from composer.j(l6_2.a).i. Modes 1
 * and 2 pass the same r_2.v(17) size value and no style. Every mode uses weight t_2.Y.
 */
package app.blur;

import app.ui.content.d6_2;
import app.ui.content.k6_2;
import app.ui.content.l6_2;

import ba.n_2;

import c4.t_2;

import app.capture.s_2;

import l1.x0_2;

import q8.r_2;

import x3.g0_2;

import kotlin.jvm.functions.Function3;

public final class ButtonLabel implements Function3 {
    public final int mode;
    public final String text;

    public ButtonLabel(String str, int i) {
        this.mode = i;
        this.text = str;
    }

    @Override

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        x0_2 buttonScope = (x0_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Integer) obj3).intValue();
        switch (this.mode) {
            case 0:
                pa.j_2.e("$this$Button", buttonScope);
                // The second argument to Q is false only when bit 4 of changed is set and bit 0 is
                // clear. So changed 16 gives false and takes the T() branch, while 17 or 0 give
                // true and draw the text.
                if (composer.Q(changed & 1, (changed & 17) != 16)) {
                    g0_2 style = ((k6_2) composer.j(l6_2.a)).i;
                    t_2 weight = t_2.Y;
                    d6_2.b(this.text, null, 0L, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 196608, 0, 65502);
                } else {
                    composer.T();
                }
                return n_2.a;
            case 1:
                pa.j_2.e("$this$Button", buttonScope);
                if (composer.Q(changed & 1, (changed & 17) != 16)) {
                    long size = r_2.v(17);
                    t_2 weight = t_2.Y;
                    d6_2.b(this.text, null, 0L, size, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                } else {
                    composer.T();
                }
                return n_2.a;
            default:
                pa.j_2.e("$this$Button", buttonScope);
                if (composer.Q(changed & 1, (changed & 17) != 16)) {
                    long size = r_2.v(17);
                    t_2 weight = t_2.Y;
                    d6_2.b(this.text, null, 0L, size, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                } else {
                    composer.T();
                }
                return n_2.a;
        }
    }
}
