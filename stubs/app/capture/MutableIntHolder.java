// Adapter: renamed MutableIntState (see e2.n1_2). R8 merged Composer.Empty's class into this one:
// Defaults.defaultInstance, an instance of it, is the tree's Empty (see e2.l_2).
package app.capture;

public class MutableIntHolder extends n1_2 implements runtime.EmptyMarker {
    public MutableIntHolder(int value) {
        super(value);
    }
}
