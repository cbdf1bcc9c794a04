package app.ui4;

/** The gaps under the name the session info rows use. */
public class ScreenSpacing extends Spacings {
}
