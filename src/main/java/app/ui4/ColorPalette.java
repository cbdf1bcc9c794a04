/*
 * Holds the colour and size values shared by the screens as static fields, so subclasses and
 * callers read them by name. Each colour passes through argb once, when the class is initialised.
 * Many fields are aliases that copy an earlier field and so always hold the same value as their
 * source.
 */
package app.ui4;

/**
 * The app's colour and dimension tokens. Colours are packed Compose colours (sRGB ARGB in the high
 * 32 bits), dimensions are dp values. One token stands under several names where the screens name
 * it differently; the other token classes extend this one, so they read the same values.
 */
public class ColorPalette {
    /**
     * The constructor is protected so the subclasses can extend this class and inherit its static
     * names while no code outside them creates an instance.
     */
    protected ColorPalette() {
    }

    /**
     * Shifts the 32-bit ARGB value into the upper half of the long and leaves the lower 32 bits
     * zero. For example, 0xFF0B0B0D becomes 0xFF0B0B0D00000000.
     */
    protected static long argb(long argb) {
        return argb << 32;
    }

    public static final long background = argb(0xFF0B0B0DL);
    public static final long surface = argb(0xFF1C1C1EL);
    public static final long surfaceVariant = argb(0xFF2C2C2EL);
    /**
     * Each alias is declared after its source, because a static initialiser that reads another
     * static field by its simple name must come after that field. This matters here because argb
     * calls are not compile-time constants.
     */
    public static final long cardBackground = surface;
    public static final long barBackground = argb(0xF21C1C1EL);
    public static final long chipBackground = surfaceVariant;
    public static final long tagBackground = argb(0x33FF7A1AL);
    public static final long overlay = argb(0xFF000000L);

    public static final long accent = argb(0xFFFF7A1AL);
    public static final long accentColor = accent;
    public static final long Accent = accent;
    public static final long Primary = accent;
    public static final long primary = accent;
    public static final long link = accent;
    public static final long accentPressed = argb(0xFFFF9A4DL);
    public static final long accentSoft = argb(0x29FF7A1AL);
    public static final long onAccent = argb(0xFFFFFFFFL);
    public static final long deleteColor = argb(0xFFFF453AL);

    public static final long textPrimary = argb(0xFFF5F5F7L);
    public static final long primaryText = textPrimary;
    public static final long primaryTextColor = textPrimary;
    public static final long textColor = textPrimary;
    public static final long titleColor = textPrimary;
    public static final long headingText = textPrimary;
    public static final long iconTint = textPrimary;
    public static final long textSecondary = argb(0xFFA1A1A6L);
    public static final long secondaryText = textSecondary;
    public static final long secondaryTextColor = textSecondary;
    public static final long Secondary = textSecondary;
    public static final long secondary = textSecondary;
    public static final long bodyText = textSecondary;
    public static final long textTertiary = argb(0xFF6E6E73L);
    public static final long textMuted = textTertiary;
    public static final long mutedText = textTertiary;
    public static final long muted = textTertiary;
    public static final long mutedColor = textTertiary;
    public static final long outline = argb(0xFF3A3A3CL);
    public static final long outlineColor = outline;
    public static final long cardBorder = argb(0xFF2C2C2EL);

    /**
     * Sizes are plain floats in dp; HoopTheme turns them into Dp with .dp.
     */
    public static final float screenPadding = 20.0f;
    public static final float cardPadding = 16.0f;
    public static final float rowPadding = 16.0f;
    public static final float rowPaddingStart = 16.0f;
    public static final float rowHeight = 52.0f;
    public static final float spacing = 8.0f;
    public static final float cardSpacing = 12.0f;
    public static final float blockSpacing = 12.0f;
    public static final float sectionSpacing = 24.0f;
    public static final float bottomPadding = 32.0f;
    public static final float cornerRadius = 16.0f;
    public static final float sheetCorner = cornerRadius;
    public static final float buttonHeight = 52.0f;
    public static final float compactButtonHeight = 40.0f;
}
