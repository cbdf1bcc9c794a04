// Adapter: renamed CompositionLocalMap (see e2.v1_2).
package app.capture;

public abstract class LocalValueMap extends app.capture.ComposeLayoutState {
    protected LocalValueMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
