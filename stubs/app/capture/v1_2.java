// Adapter: renamed CompositionLocalMap (see e2.v1_2).
package app.capture;

public abstract class v1_2 extends e2.v1_2 {
    protected v1_2(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
