// Adapter: renamed Composer.Companion.Empty (see e2.l_2).
package runtime;

public class ComposerConstants extends app.capture.ComposerConstants {
}
