// Adapter: renamed MutableIntState (see e2.n1_2); app.capture.n1_2 extends it, so the tab index the
// home screen makes as an n1_2 goes to the callers that take a MutableIntHolder. R8 merged
// Composer.Empty's class into this one: Defaults.defaultInstance, an instance of it, is the tree's
// Empty (see e2.l_2).
package app.capture;

public class MutableIntHolder extends e2.n1_2 implements runtime.EmptyMarker {
    public MutableIntHolder(int value) {
        super(value);
    }
}
