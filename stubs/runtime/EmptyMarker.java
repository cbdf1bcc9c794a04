// Adapter: renamed type of Composer.Empty (see e2.l_2.a).
package runtime;

public interface EmptyMarker extends app.capture.ComposerMarker {
}
