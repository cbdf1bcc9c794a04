package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callbacks that hand on to the action they hold; $r8$classId picks the body. Id 8 is
 * the analysis sheet's back: it dismisses the sheet.
 */
public final class DismissLambda implements Function0 {
    public final int $r8$classId;
    public final Function0 $onDismiss;

    public DismissLambda(Function0 function0, int i) {
        this.$r8$classId = i;
        this.$onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
