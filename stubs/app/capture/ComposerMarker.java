// Adapter: renamed type of Composer.Empty (see e2.l_2.a).
package app.capture;

public interface ComposerMarker extends b1_2 {
}
