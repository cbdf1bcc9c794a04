// Adapter: the merged Compose runtime statics under their real names (see e2.b_2).
package app.capture;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime names forwarding their arguments unchanged to inherited methods: all four setter
 * names reach A, and all three flag names reach D.
 */
public class ChangeFlags extends b_2 {
    public static void set(Composer composer, Object value, Function2 block) { A(composer, value, block); }
    public static void apply(Composer composer, Object value, Function2 block) { A(composer, value, block); }
    public static void applyProperty(Composer composer, Object value, Function2 block) { A(composer, value, block); }
    public static void setNodeValue(Composer composer, Object value, Function2 block) { A(composer, value, block); }
    public static int updateChangedFlags(int flags) { return D(flags); }
    public static int changedFlags(int flags) { return D(flags); }
    public static int mergeChangedFlags(int flags) { return D(flags); }
    public static e2.q1_2 mutableStateOf(Object value) { return u(value); }
    public static e2.q1_2 collectAsState(StateFlow flow, Composer composer) { return m(flow, composer); }
    public static Object rememberCoroutineScope(Composer composer) { return n(composer); }
    public static void DisposableEffect(Object key, Function1 effect, Composer composer) { d(key, effect, composer); }
    public static void LaunchedEffect(Composer composer, Object key, Function2 block) { f(composer, key, block); }
}
