/*
 * Static menu constants: a horizontal padding of 10, and menuModifier. menuModifier chains
 * q2.n_2.a through the measureInstance layout, then a v3.k_2.a step with true and
 * EmptyLambda.instance, then that padding.
 */
package app.menu;

import q2.q_2;

public abstract class MenuDefaults {
    public static final float horizontalPadding;
    public static final q_2 menuModifier;

    static {
        float padding = 10;
        horizontalPadding = padding;
        q_2 base = q2.n_2.a;
        FocusColorLambda layoutAdapter = FocusColorLambda.measureInstance;
        q_2 withLayout = androidx.compose.ui.layout.a_2.b(base, layoutAdapter);
        EmptyLambda semanticsBlock = EmptyLambda.instance;
        q_2 withSemantics = v3.k_2.a(withLayout, true, semanticsBlock);
        q_2 result = androidx.compose.foundation.layout.a_2.k(withSemantics, horizontalPadding, 0.0F, 2);
        menuModifier = result;
    }
}
