/*
 * Keeps the suspended state of one HighlightExporter.exportHighlight call: three File slots, the
 * resume label and the last result.
 */
package app.export;

import java.io.File;

public final class ExportContinuation extends ha.c_2 {
    public File L$0;
    public File L$1;
    public File L$2;
    public Object result;
    public int label;
    public final HighlightExporter this$0;

    public ExportContinuation(final HighlightExporter this$0, final ha.c_2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stores the resumed value, sets the top bit of label and re-enters exportHighlight with
        // null and zero arguments, passing itself as the continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exportHighlight(null, null, null, 0.0, 0.0, null, null, false, null, null, this);
    }
}
