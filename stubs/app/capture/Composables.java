// Adapter: CompositionLocalProvider and DisposableEffect under invented names (see e2.b_2).
package app.capture;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two Compose effect names forwarding unchanged to inherited statics.
 */
public class Composables extends runtime.Effects {
    public static void provideLocals(Object[] values, Function2 content, Composer composer, int changed) { b(values, content, composer, changed); }
    public static void disposableEffect(Object key, Function1 effect, Composer composer) { d(key, effect, composer); }
}
