// Adapter: renamed staticCompositionLocalOf(defaultFactory) (see app.capture.c3_2).
package app.capture;

import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function0;

public class TypographyKey extends c3_2 {
    public TypographyKey(Function0 defaultFactory) {
        super(CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }
}
