package reviewtheme;

import app.ui4.ColorPalette;

/** The review and capture-guide screens' text colours under their names there. */
public class ReviewTheme extends ColorPalette {
    public static final long Bullet = accent;
    public static final long Continue = onAccent;
    public static final long Reanalyze = textPrimary;
    public static final long Hint = textTertiary;
}
