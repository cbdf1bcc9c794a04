// Adapter: renamed MutableIntState (see e2.n1_2).
package app.capture;

public class n1_2 extends e2.n1_2 {
    public n1_2(int value) {
        super(value);
    }
}
