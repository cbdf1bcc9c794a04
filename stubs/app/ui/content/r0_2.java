// Adapter: androidx.compose.material3.ColorSchemeKt under its renamed name (a = LocalColorScheme); b2.r0_2 too.
package app.ui.content;

public class r0_2 {
    protected r0_2() {}

    public static final app.capture.c3_2 a = ThemeLocals.colorScheme(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
}
