/*
 * Function2 with two kinds. Kind 0 forwards three stored arguments to owner.invokeThree. Kind 1
 * renders PageScaffold with a title, a modifier and a callback, and passes the owner as its
 * content. Both kinds unbox and ignore changed and return n_2.a.
 */
package app.media.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui4.ScreensKt;

import app.capture.b_2;
import app.capture.s_2;

import q2.q_2;

import ba.n_2;

public final class ScopeCallback implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final ComposableBody owner;
    public final int flags;

    /**
     * Fixes kind 1. The owner is handed to PageScaffold rather than invoked by this class.
     */
    public ScopeCallback(String title, q_2 modifier, Function0 function, ComposableBody owner, int flags) {
        this.kind = 1;
        this.arg1 = title;
        this.arg2 = modifier;
        this.arg3 = function;
        this.owner = owner;
        this.flags = flags;
    }

    public ScopeCallback(ComposableBody owner, Object arg1, Object arg2, Object arg3, int flags) {
        this.kind = 0;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                // Kind 0 sets the low bit after b_2.D, while kind 1 sets it on flags before b_2.D.
                int updated = b_2.D(this.flags) | 1;
                this.owner.invokeThree(this.arg1, this.arg2, this.arg3, composerValue, updated);
                break;
            }
            // Only the two constructors set kind, to 0 or 1, so this branch is reached only by
            // objects built with the title constructor.
            default: {
                String title = (String) this.arg1;
                q_2 modifier = (q_2) this.arg2;
                Function0 function = (Function0) this.arg3;
                s_2 composerValue = (s_2) composer;
                ((Integer) changed).intValue();
                int updated = b_2.D(this.flags | 1);
                ScreensKt.PageScaffold(title, modifier, function, this.owner, composerValue, updated);
                break;
            }
        }
        return n_2.a;
    }
}
