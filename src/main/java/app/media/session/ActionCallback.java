/*
 * Function2 that renders one of seven composables, chosen by kind. It passes the three stored
 * arguments, the composer and a value derived from the stored flags. Kind 0 calls a ComposableBody
 * with two arguments, and kind 1 asks a SaveableStateStore to render. Kinds 2 to 5 call a text
 * composable, a modal sheet, the clip length screen and an item row. Any other kind shows a legal
 * page. Every branch returns n_2.a.
 */
package app.media.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;

import app.legal.LegalDocument;
import app.ui4.ButtonRole;
import app.ui4.ClipLengthScreenKt;
import app.ui4.ScreensKt;

import app.capture.b_2;
import app.capture.s_2;

import q2.q_2;

import ba.n_2;

public final class ActionCallback implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;

    public ActionCallback(Object arg1, Object arg2, Object arg3, int flags, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Fixes kind 1 and stores holder in arg3, key in arg2 and body in arg1, the same slots branch
     * 1 reads back.
     */
    public ActionCallback(app.state.SaveableStateStore holder, Object key, ComposableBody body, int flags) {
        this.kind = 1;
        this.arg3 = holder;
        this.arg2 = key;
        this.arg1 = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ComposableBody body = (ComposableBody) this.arg1;
                // Each branch casts the stored arguments to the types it expects, so a callback
                // built with a kind that does not match its arguments throws ClassCastException on
                // invoke. Unboxing changed throws NullPointerException on null even though its
                // value is never used.
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                // Only this branch sets the low bit after b_2.D. The others set it on flags before
                // calling b_2.D.
                int updated = b_2.D(this.flags) | 1;
                body.invokeTwo(this.arg2, this.arg3, composerValue, updated);
                break;
            }
            case 1: {
                app.state.SaveableStateStore holder = (app.state.SaveableStateStore) this.arg3;
                ComposableBody body = (ComposableBody) this.arg1;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                int updated = b_2.D(this.flags | 1);
                // The object in arg1 is cast to ComposableBody and then to NavigationKey, so it
                // must be both. The composer must also be an app.capture.Composer.
                holder.render(this.arg2, (app.media.session.NavigationKey) body, (app.capture.Composer) composerValue, updated);
                break;
            }
            case 2: {
                String text = (String) this.arg1;
                Function0 function = (Function0) this.arg2;
                q_2 modifier = (q_2) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                // Kind 2 reads arg1 as the text, arg2 as the no-argument callback and arg3 as the
                // modifier.
                x.c_2.i(text, function, modifier, composerValue, b_2.D(this.flags | 1));
                break;
            }
            case 3: {
                q_2 modifier = (q_2) this.arg1;
                Function0 function = (Function0) this.arg2;
                Function0 function1 = (Function0) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                ScreensKt.ModalSheet(modifier, function, function1, composerValue, b_2.D(this.flags | 1));
                break;
            }
            case 4: {
                // Kind 4 reads the preferences first and the dismiss-style callback last, an order
                // different from kind 3, where the modifier comes first.
                AppPreferences preferences = (AppPreferences) this.arg1;
                q_2 modifier = (q_2) this.arg2;
                Function0 function = (Function0) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                ClipLengthScreenKt.ClipLengthScreen(preferences, modifier, function, composerValue, b_2.D(this.flags | 1));
                break;
            }
            case 5: {
                String text = (String) this.arg1;
                ButtonRole option = (ButtonRole) this.arg2;
                Function0 function = (Function0) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                ScreensKt.ItemRow(text, option, function, composerValue, b_2.D(this.flags | 1));
                break;
            }
            // Any kind outside 0 to 5 lands here and must hold a LegalDocument, a modifier and a
            // callback.
            default: {
                LegalDocument document = (LegalDocument) this.arg1;
                q_2 modifier = (q_2) this.arg2;
                Function0 function = (Function0) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                ScreensKt.LegalPage(document, modifier, function, composerValue, b_2.D(this.flags | 1));
                break;
            }
        }
        return n_2.a;
    }
}
