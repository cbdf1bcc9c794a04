package app.typography;

/** The font families under the name the capture screen uses. */
public class AppFonts extends theme.AppFonts {
}
