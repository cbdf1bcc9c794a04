package app.common;

import kotlin.jvm.functions.Function2;

/**
 * Composable bodies without captures, chosen by kind. Kind 29 is the avatar of the "no player yet" entry of the
 * attribution sheet: a person icon in the secondary text colour.
 */
public final class CommonLambda implements Function2 {
    public final int kind;

    public CommonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e2.s_2 composer = (e2.s_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            b2.i1_2.b(x1.a_2.g(), null, androidx.compose.foundation.layout.c_2.l(q2.n_2.a, 24), theme.Palette.textSecondary,
                    composer, 432, 0);
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
