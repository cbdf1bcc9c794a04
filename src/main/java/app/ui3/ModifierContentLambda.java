/*
 * Forwards a call to ReelUi.playButton with the captured view model, size, root modifier and click
 * callback, plus two flag ints; only the composer comes from the call's arguments.
 */
package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final Function0 $onClick;
    public final q2.q_2 $rootModifier;
    public final float $size;
    public final PlayerViewModel $viewModel;

    public ModifierContentLambda(PlayerViewModel playerViewModel, float f, q2.q_2 modifier, Function0 function0, int i, int i2) {
        this.$viewModel = playerViewModel;
        this.$size = f;
        this.$rootModifier = modifier;
        this.$onClick = function0;
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        e2.s_2 composer = (e2.s_2) obj;
        ((Integer) obj2).intValue();
        // D receives $changed with bit 0 set, so 0 becomes 1 and 4 becomes 5; $default is passed
        // as stored.
        int changedFlags = e2.b_2.D(this.$changed | 1);
        ReelUi.playButton(this.$viewModel, this.$size, this.$rootModifier, this.$onClick, composer, changedFlags, this.$default);
        return ba.n_2.a;
    }
}
