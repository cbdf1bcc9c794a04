package ui;

import app.ui4.ColorPalette;

/** Colours (packed Compose colours) and dimensions (dp) of the training screen, from the app palette. */
public final class Tokens {
    private Tokens() {
    }

    public static final long accentColor = ColorPalette.accent;
    public static final long textPrimary = ColorPalette.textPrimary;
    public static final long textSecondary = ColorPalette.textSecondary;
    public static final long textMuted = ColorPalette.textMuted;
    public static final long surfaceColor = ColorPalette.surfaceVariant;
    public static final long chipColor = ColorPalette.chipBackground;
    public static final long borderColor = ColorPalette.cardBorder;
    public static final long scrimColor = ColorPalette.overlay;
    public static final long errorColor = ColorPalette.deleteColor;
    public static final long pendingColor = ColorPalette.textSecondary;

    public static final float screenPadding = ColorPalette.screenPadding;
    public static final float topPadding = 16.0f;
    public static final float sectionSpacing = ColorPalette.sectionSpacing;
    public static final float cardPadding = ColorPalette.cardPadding;
    public static final float cardRadius = ColorPalette.cornerRadius;
}
