package app.theme;

/** The font families under the name the clip list uses. */
public class AppFonts extends theme.AppFonts {
}
