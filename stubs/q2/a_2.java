// Adapter: androidx.compose.ui.ComposedModifierKt (c = materializeModifier, a = composed).
package q2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {}

    /** Composer.materializeModifier(modifier) */
    public static q_2 c(Composer composer, Modifier modifier) {
        return q_2.of(ComposedModifierKt.materializeModifier(composer, q_2.unwrap(modifier)));
    }

    /** Modifier.composed(factory); the factory is the app's Function3(modifier, composer, changed). */
    public static q_2 a(Modifier modifier, Function3 factory) {
        return q_2.of(ComposerBridge.composed(q_2.unwrap(modifier), factory));
    }
}
