package theme;

/** The font families under the name the player screens use. */
public class Fonts extends AppFonts {
}
