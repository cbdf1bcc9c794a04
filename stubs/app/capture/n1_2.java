// Adapter: renamed MutableIntState (see e2.n1_2 and MutableIntHolder).
package app.capture;

public class n1_2 extends MutableIntHolder {
    public n1_2(int value) {
        super(value);
    }
}
