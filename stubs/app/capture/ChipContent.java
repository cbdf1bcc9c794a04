// Adapter: the Compose runtime's two empty composable bodies (ComposableSingletons of Composition: a
// composition's content before setContent and after dispose), as composable lambdas of the
// renamed code take them (the composer comes wrapped, see m2.t_2).
package app.capture;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    public static final ChipContent enterContent = new ChipContent();
    public static final ChipContent exitContent = new ChipContent();

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = (Integer) changed;
        Composer c = (Composer) composer;
        if (!c.shouldExecute((flags & 3) != 2, flags & 1)) {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
