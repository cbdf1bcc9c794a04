package app.ui4;

/** The colour tokens under the name the session info rows use. */
public class ScreenTokens extends ColorPalette {
    public static final long iconSecondary = textSecondary;
    public static final float barPadding = 12.0f;
}
