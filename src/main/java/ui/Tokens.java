/*
 * Gives the training screens' colours and sizes their own names, each one an inherited
 * ColorPalette value, except scrimColor, built through argb from a literal, and the fixed
 * topPadding.
 */
package ui;

import app.ui4.ColorPalette;

/** The training screens' tokens. */
public class Tokens extends ColorPalette {
    public static final long borderColor = cardBorder;
    public static final long markerColor = accent;
    public static final long chipColor = chipBackground;
    public static final long errorColor = deleteColor;
    public static final long pendingColor = textTertiary;
    public static final long scrimColor = argb(0x99000000L);
    public static final long surfaceColor = surface;
    public static final float cardRadius = cornerRadius;
    public static final float topPadding = 16.0f;
}
