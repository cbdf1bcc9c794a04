// Adapter: renamed name of the Compose Composer (see e2.s_2, which hands every member on to the real composer).
package app.capture;

public abstract class s_2 extends e2.s_2 {
    protected s_2(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    @Override
    public s_2 b0(int key) {
        super.b0(key);
        return this;
    }
}
