package theme;

import androidx.compose.ui.text.font.FontFamily;

/**
 * The app's font families. The app's own font files are not in the tree: titles and figures use the
 * platform's sans-serif and monospace faces.
 */
public class AppFonts {
    protected AppFonts() {
    }

    public static final c4.m_2 display = new c4.m_2(FontFamily.Companion.getSansSerif());
    public static final c4.m_2 family = display;
    public static final c4.m_2 labelFamily = display;
    public static final c4.m_2 body = new c4.m_2(FontFamily.Companion.getDefault());
    public static final c4.m_2 numeric = new c4.m_2(FontFamily.Companion.getMonospace());
    public static final c4.m_2 digits = numeric;
}
