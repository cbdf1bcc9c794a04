// Adapter: androidx.compose.foundation.layout.RowKt (a = rowMeasurePolicy).
package l1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class v0_2 {
    private v0_2() {}

    public static w0_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new w0_2(RowKt.rowMeasurePolicy(arrangement, alignment, Glue.composer(composer), changed));
    }
}
