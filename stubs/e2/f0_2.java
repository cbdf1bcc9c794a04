// Adapter: an R8-merged lambda group (Function0) of the runtime package, written from its callers:
// 2 = the initial value of rememberSaveableStateHolder (a new SaveableStateHolderImpl, the tree's
// app.state.SaveableStateStore over an empty map); 4 and 11 = the empty default actions (dismiss,
// tap) that return Unit; 8 = the default of the app's bottom-padding local (app.blur.BlurModifiers), 0 dp.
// app.capture.f0_2 is the same group under its other name.
package e2;

public class f0_2 extends pa.k_2 implements kotlin.jvm.functions.Function0 {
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
            case 8:
                return new units.DpValue(0.0F);
            default:
                throw new IllegalStateException("f0_2 kind " + kind);
        }
    }
}
