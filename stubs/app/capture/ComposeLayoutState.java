// Adapter: renamed CompositionLocalMap (see e2.v1_2).
package app.capture;

public abstract class ComposeLayoutState extends app.capture.v1_2 {
    protected ComposeLayoutState(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
