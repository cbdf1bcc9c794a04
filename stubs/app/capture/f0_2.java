// Adapter: the R8-merged lambda group e2.f0_2 under its other name.
package app.capture;

public class f0_2 extends e2.f0_2 {
    public f0_2(int kind) {
        super(kind);
    }
}
