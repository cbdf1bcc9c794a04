// Adapter: Updater.set (see e2.b_2.A).
package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public class Updater extends app.capture.ChangeFlags {
    public static void set(Composer composer, Object value, Function2 block) { A(composer, value, block); }
}
