/*
 * Draws a dialog's 取消 row whose click sets the shared visible state to false; when the composer's
 * Q check on the changed bits fails, the body is skipped through T.
 */
package panels;

import app.ui4.ButtonRole;
import app.ui4.ScreensKt;

import kotlin.jvm.functions.Function2;

/** The 取消 button of a dialog: hides the dialog by setting its visibility state to false. kind only tells instances apart. */
public final class DismissButtonContent implements Function2 {
    public final androidx.compose.runtime.MutableState visible;
    public final int kind;

    public DismissButtonContent(androidx.compose.runtime.MutableState visible, int kind) {
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e2.s_2 composer = (e2.s_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            Object dismiss = composer.N();
            // The click lambda is built and handed to k0 only when N returns the e2.l_2.a marker;
            // otherwise the object N returned is used as the click.
            if (dismiss == e2.l_2.a) {
                dismiss = (kotlin.jvm.functions.Function0) () -> {
                    this.visible.setValue(Boolean.FALSE);
                    return ba.n_2.a;
                };
                composer.k0(dismiss);
            }
            ScreensKt.ItemRow("取消", ButtonRole.Dismiss, (kotlin.jvm.functions.Function0) dismiss, composer, 54);
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
