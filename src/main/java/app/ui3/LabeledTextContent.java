/*
 * Stores the seven arguments of one StatCell call in final fields. Each invoke replays that call
 * with the composer passed as the first argument.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;

/**
 * Restart body for StatCell: it calls StatCell again with the same arguments that were
 * captured.
 */
public final class LabeledTextContent implements Function2 {
    public final String text;
    public final String secondaryText;
    public final boolean enabled;
    public final q2.q_2 modifier;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledTextContent(String text, String secondaryText, boolean enabled, q2.q_2 modifier, long color, int changedFlags, int defaultFlags) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 of the stored flags is set before they go through e2.b_2.D, so a stored 4 becomes
        // 5. The default flags pass through unchanged.
        int updatedFlags = e2.b_2.D(this.changedFlags | 1);
        // Only the first invoke argument is used, cast to the composer. The second is ignored.
        HighlightComposablesKt.StatCell(this.text, this.secondaryText, this.enabled, this.modifier, this.color, (app.capture.Composer) obj, updatedFlags, this.defaultFlags);
        return ba.n_2.a;
    }
}
