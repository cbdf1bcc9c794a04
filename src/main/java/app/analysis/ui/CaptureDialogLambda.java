/*
 * Renders one of four composable pieces for a capture dialog, picked by the variant, all driven by
 * the shared state held in $action. Every case follows one pattern: cast the arguments to a
 * composer and an int flag set, call Q with bits taken from those flags, and either emit content
 * or call T. Case 1 builds a bar whose navigation icon wraps a new instance of this class in
 * variant 0 over the same state, so the cases nest.
 */
package app.analysis.ui;

import app.capture.flow.ResetStateAction;
import app.screen.StateResetAction;
import app.ui3.HighlightIcons;
import app.ui4.ButtonRole;
import app.ui4.ScreensKt;

import app.ui.content.a0_2;
import app.ui.content.i6_2;
import app.ui.content.u1_2;

import ba.n_2;

import app.capture.b1_2;
import app.capture.g1_2;
import app.capture.s_2;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.e1_2;

import app.media.session.t_2;
import app.media.session.y_2;

public final class CaptureDialogLambda implements Function2 {
    public final g1_2 $action;
    public final int variant;

    public CaptureDialogLambda(g1_2 mutableState, int i) {
        this.variant = i;
        this.$action = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        b1_2 empty = e2.l_2.a;
        n_2 unit = n_2.a;
        g1_2 action = this.$action;
        switch (variant) {
            case 0: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                // Q receives bit 0 of changed and whether its low two bits differ from 2; for
                // changed = 2 the second argument is false, while for 0, 1 or 3 it is true.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    boolean actionChanged = composer.f(action);
                    Object action2 = composer.N();
                    // A new StateResetAction is built only when f reports the state changed or N
                    // yields the sentinel empty, and that new object is handed to k0; otherwise
                    // the object from N is reused as the click action.
                    if (actionChanged || action2 == empty) {
                        action2 = new StateResetAction(action, 6);
                        composer.k0(action2);
                    }
                    u1_2.f((Function0) action2, null, false, null, null, null, AnalysisComposables.placeholderLambda, composer, 805306368);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 1: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    i6_2 colors = x.c_2.s(composer);
                    WeakHashMap insetsMap = e1_2.v;
                    l1.a_2 insets = l1.b_2.e(composer).f;
                    // The icon content is variant 0 of this class over the same state, passed to
                    // y_2.d together with the constant 287381251.
                    t_2 navigationIcon = y_2.d(287381251, new CaptureDialogLambda(action, 0), composer);
                    a0_2.b(AnalysisComposables.clipCardLambda, null, navigationIcon, null, 0.0f, insets, colors, composer, 390);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    Object action3 = composer.N();
                    // Unlike case 0, rebuilding depends only on the sentinel check and not on f,
                    // so the ResetStateAction built on the first call is reused while N returns
                    // it.
                    if (action3 == empty) {
                        action3 = new ResetStateAction(action, 15);
                        composer.k0(action3);
                    }
                    u1_2.f((Function0) action3, null, false, null, null, null, HighlightIcons.buttonContent, composer, 805306374);
                } else {
                    composer.T();
                }
                return unit;
            }
            default: {
                s_2 composer = (s_2) obj;
                int changed = (Integer) obj2;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    ButtonRole kind = ButtonRole.Dismiss;
                    Object action4 = composer.N();
                    if (action4 == empty) {
                        action4 = new ResetStateAction(action, 18);
                        composer.k0(action4);
                    }
                    // Dismiss-role row labelled with the cancel text and wired to the reused
                    // ResetStateAction(action, 18).
                    ScreensKt.ItemRow("取消", kind, (Function0) action4, composer, 438);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
