/*
 * Forwards a call to ReelUi.playbackControls with the six captured values and two flag ints; only
 * the composer is taken from invoke's own arguments.
 */
package app.ui3;

import app.analysis.PlayerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSheetLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $hasKeyframes;
    public final Function0 $onDismiss;
    public final Function1 $onFilterChanged;
    public final Function0 $onReset;
    public final Function1 $onSelect;
    public final PlayerViewModel $viewModel;

    /**
     * Callbacks are stored by position: the first Function1 becomes $onFilterChanged, the two
     * Function0 values become $onDismiss then $onReset, and the last Function1 becomes $onSelect.
     * Swapping same-typed arguments still compiles but wires the wrong callbacks.
     */
    public FilterSheetLambda(PlayerViewModel playerViewModel, boolean z, Function1 function1, Function0 function0, Function0 function02, Function1 function12, int i, int i2) {
        this.$viewModel = playerViewModel;
        this.$hasKeyframes = z;
        this.$onFilterChanged = function1;
        this.$onDismiss = function0;
        this.$onReset = function02;
        this.$onSelect = function12;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        e2.s_2 composer = (e2.s_2) obj;
        ((Integer) obj2).intValue();
        // $$changed gets bit 0 set before D, while $$default is passed as stored.
        int changedFlags = e2.b_2.D(this.$$changed | 1);
        ReelUi.playbackControls(this.$viewModel, this.$hasKeyframes, this.$onFilterChanged, this.$onDismiss, this.$onReset, this.$onSelect, composer, changedFlags, this.$$default);
        return ba.n_2.a;
    }
}
