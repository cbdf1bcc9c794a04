// Adapter: an R8-merged lambda group (Function0) of the runtime package, written from its callers:
// 2 = the initial value of rememberSaveableStateHolder (a new SaveableStateHolderImpl, the tree's
// app.state.SaveableStateStore over an empty map); 4 and 11 = the empty default actions (dismiss,
// tap) that return Unit.
package e2;

public final class f0_2 extends pa.k_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public f0_2(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
            case 11:
                return ba.n_2.a;
            default:
                throw new IllegalStateException("f0_2 kind " + kind);
        }
    }
}
