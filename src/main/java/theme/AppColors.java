/*
 * Re-exports ColorPalette tokens under the highlight screens' names; sheetBackground and
 * containerColor both hold surface, so they cannot be told apart.
 */
package theme;

import app.ui4.ColorPalette;

/** The highlight screens' colour tokens under their names there. */
public class AppColors extends ColorPalette {
    public static final long iconSecondary = textSecondary;
    public static final long sheetBackground = surface;
    public static final long containerColor = surface;
    public static final long screenBackground = background;
    public static final long dangerText = deleteColor;
    public static final long dividerColor = cardBorder;
    public static final long highlightText = accent;
    public static final long selectedAccent = onAccent;

    /**
     * Gives the divider colour to callers that want a method rather than the field.
     */
    public static long divider() {
        return dividerColor;
    }
}
