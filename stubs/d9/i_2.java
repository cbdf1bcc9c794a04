// Stand-in: LiteRT's renamed native-handle base of TensorBuffer: i is the handle, b() checks it is open.
package d9;

public abstract class i_2 {
    public final long i;
    private boolean released;

    protected i_2(long handle) {
        this.i = handle;
    }

    public final void b() {
        if (released) {
            throw new IllegalStateException("The handle has been released.");
        }
    }

    protected final void release() {
        released = true;
    }
}
