package app.ui4;

/** The profile header's tokens (VideoAnalysisContent), on the app's palette as ScreensKt.ProfileHeader uses it. */
public final class Theme extends ColorPalette {
    public static final float spacing = rowPadding;
    public static final long borderColor = cardBorder;
    public static final long surfaceColor = surface;
    public static final long iconColor = textSecondary;
    public static final long editIconColor = textTertiary;
    public static final long subtitleColor = textSecondary;
    public static final long dividerColor = cardBorder;

    private Theme() {
    }
}
