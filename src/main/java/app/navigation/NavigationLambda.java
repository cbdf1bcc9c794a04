package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The navigation icon of a top bar: an icon button with the back arrow (app.ui3.ClipScreens.backIconContent) that
 * runs the captured action. kind only tells instances apart.
 */
public final class NavigationLambda implements Function2 {
    public final Function0 onBack;
    public final int kind;

    public NavigationLambda(Function0 onBack, int kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e2.s_2 composer = (e2.s_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            app.ui.content.u1_2.c(this.onBack, null, false, null, app.ui3.ClipScreens.backIconContent, composer, 196608, 14);
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
