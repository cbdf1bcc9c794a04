// Adapter: renamed Composer.Companion.Empty (see e2.l_2).
package app.capture;

public class ComposerConstants {
    public static final runtime.EmptyMarker EMPTY = e2.l_2.a;
}
