// Adapter: androidx.compose.material3.TypographyKt under its renamed name (a = LocalTypography); b2.l6_2 too.
package app.ui.content;

public class l6_2 {
    protected l6_2() {}

    public static final app.capture.c3_2 a = ThemeLocals.typography(androidx.compose.material3.TypographyKt.getLocalTypography());
}
