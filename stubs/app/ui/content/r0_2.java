// Adapter: androidx.compose.material3.ColorSchemeKt under its renamed name (a = LocalColorScheme, c = fromToken); b2.r0_2 too.
package app.ui.content;

public class r0_2 {
    protected r0_2() {}

    /** ColorScheme.fromToken(token): R8 carries the ColorSchemeKeyTokens constant as its ordinal + 1. */
    public static long c(b2.p0_2 scheme, int token) {
        return androidx.compose.material3.ColorSchemeKt.fromToken(scheme.real,
                androidx.compose.material3.tokens.ColorSchemeKeyTokens.values()[token - 1]);
    }

    public static final app.capture.c3_2 a = ThemeLocals.colorScheme(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
}
