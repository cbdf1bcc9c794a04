// Adapter: androidx.compose.foundation.layout.BoxKt (a = Box(modifier), e = maybeCachedBoxMeasurePolicy).
package l1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class p_2 {
    private p_2() {}

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(Glue.mod(modifier), Glue.composer(composer), changed);
    }

    public static m3.f0_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return m3.f0_2.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
