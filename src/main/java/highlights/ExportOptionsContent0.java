/*
 * Draws one export option's label with MaterialText.Text, leaving every other parameter at its
 * default styling. It skips its group when the composer reports that no work is needed.
 */
package highlights;

import app.capture.Composer;
import app.ui.content.MaterialText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The text of one export option in the export menu (ExportOptionsColumn), the TextButton's row content.
 */
public final class ExportOptionsContent0 implements Function3 {
    public final String label;
    public final boolean showRate;

    public ExportOptionsContent0(String label, boolean showRate) {
        this.label = label;
        this.showRate = showRate;
    }

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // shouldExecute receives bit 0 and whether the low two bits differ from 2. For example,
        // flags 2 give (0, false) and flags 3 give (1, true).
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            MaterialText.Text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
