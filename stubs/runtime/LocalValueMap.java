// Adapter: renamed CompositionLocalMap (see e2.v1_2); every renamed name of it is a supertype of this one.
package runtime;

public final class LocalValueMap extends CompositionLocalMap {
    public LocalValueMap(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
