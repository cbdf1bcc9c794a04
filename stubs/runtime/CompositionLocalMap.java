// Adapter: renamed CompositionLocalMap (see e2.v1_2).
package runtime;

public abstract class CompositionLocalMap extends app.capture.LocalValueMap {
    protected CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
