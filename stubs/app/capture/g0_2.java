// Adapter: renamed compositionLocalOf(defaultFactory) (see app.capture.c3_2); the Composer adapter's
// consume(local) reads it.
package app.capture;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public class g0_2 extends c3_2 {
    public g0_2(Function0 defaultFactory) {
        super(CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory));
    }
}
