/*
 * Two shared three-argument functions, chosen by kind. Kind 0 (measureInstance) measures a child
 * and reports a layout narrower than the child by twice the menu padding. Any other kind
 * (focusInstance) picks an animation spec from FieldFocusState pairs inside a composer group.
 * MenuDefaults builds measureInstance into menuModifier.
 */
package app.menu;

import app.ui.content.a4_2;
import c6.c_2;
import ui.training.d1_2;
import ui.training.k1_2;
import kotlin.jvm.functions.Function3;
import app.reflect.k_2;

public final class FocusColorLambda extends k_2 implements Function3 {
    public static final FocusColorLambda measureInstance = new FocusColorLambda(3, 0);
    public static final FocusColorLambda focusInstance = new FocusColorLambda(3, 1);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                m3.h0_2 measureScope = (m3.h0_2) p1;
                m3.e0_2 measurable = (m3.e0_2) p2;
                long constraints = ((j4.a_2) p3).a_3;
                int padding = measureScope.N(MenuDefaults.horizontalPadding);
                int totalPadding = padding * 2;
                // The int padding comes from MenuDefaults.horizontalPadding through
                // measureScope.N, and ra.a_2.L adjusts the constraints by totalPadding across and
                // 0 down. If N gives 30, a 300-wide placeable yields a 240-wide layout, and the
                // height passes through unchanged.
                m3.n0_2 placeable = measurable.b(ra.a_2.L(constraints, totalPadding, 0));
                int layoutHeight = placeable.T;
                int layoutWidth = placeable.i - totalPadding;
                a4_2 placement = new a4_2(padding, 1, placeable);
                return measureScope.T(layoutWidth, layoutHeight, ca.w_2.i, placement);
            }
            default: {
                d1_2 segment = (d1_2) p1;
                e2.s_2 composer = (e2.s_2) p2;
                ((Number) p3).intValue();
                // Z with a fixed key opens the group that p(false) closes, and every branch below
                // reaches p(false) before returning.
                composer.Z(-1154662212);
                FieldFocusState focused = FieldFocusState.Focused;
                FieldFocusState unfocusedEmpty = FieldFocusState.UnfocusedEmpty;
                Object animation;
                // The first match wins. segment.a(Focused, UnfocusedEmpty) gives f1.e_2.n(67, 2,
                // ...). If neither the (UnfocusedEmpty, Focused) pair nor the (UnfocusedNotEmpty,
                // UnfocusedEmpty) pair holds, the result is f1.e_2.m(7, null). Those two pairs get
                // k1_2(83, 67, easing).
                if (segment.a(focused, unfocusedEmpty)) {
                    animation = f1.e_2.n(67, 2, f1.z_2.d);
                } else if (!segment.a(unfocusedEmpty, focused)
                        && !segment.a(FieldFocusState.UnfocusedNotEmpty, unfocusedEmpty)) {
                    animation = f1.e_2.m(7, null);
                } else {
                    c_2 easing = f1.z_2.d;
                    animation = new k1_2(83, 67, easing);
                }
                composer.p(false);
                return animation;
            }
        }
    }

    public FocusColorLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * 0 runs the measure branch; every other value runs the animation branch.
     */
    public final int kind;
}
