package style;

import androidx.compose.ui.text.font.FontFamily;

/** Font families of the training report. */
public final class Fonts {
    private Fonts() {
    }

    /** Digits of the metric values: the platform's monospace family, so the columns line up. */
    public static final c4.m_2 numeric = new c4.m_2(FontFamily.Companion.getMonospace());
}
