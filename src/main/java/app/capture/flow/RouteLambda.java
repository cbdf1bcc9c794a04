/*
 * Stores the repository, preferences, state and three callbacks that the capture screen needs. On
 * invoke it calls CaptureScreenKt.CaptureScreen with them and the supplied composer.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import app.media3.l_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.SessionRepository;

import q2.q_2;

import ba.n_2;

public final class RouteLambda implements Function2 {
    public final int kind;
    public final q_2 content;
    public final Function1 onBack;
    public final Function1 onOpen;
    public final Function1 onSave;
    public final AppPreferences preferences;
    public final SessionRepository repository;
    /**
     * state is declared as app.media3.l_2 but is cast to y8.l_2 when invoke runs, so a value of
     * any other type makes invoke throw ClassCastException.
     */
    public final l_2 state;

    public RouteLambda(SessionRepository sessionRepository, AppPreferences appPreferences, l_2 state, q_2 modifier, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.kind = i2;
        this.repository = sessionRepository;
        this.preferences = appPreferences;
        this.state = state;
        this.content = modifier;
        this.onBack = function1;
        this.onOpen = function12;
        this.onSave = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();
        // The flag word handed to CaptureScreen is b_2.D(1794049) in every branch. None of the
        // captured values feed into it.
        int D = b_2.D(1794049);
        Function1 function1 = this.onSave;
        Function1 function12 = this.onOpen;
        // Either value of kind leads to the same CaptureScreen call with the same arguments. The
        // callbacks go in the order onBack, onOpen, onSave.
        switch (i) {
            case 0:
                CaptureScreenKt.CaptureScreen(this.repository, this.preferences, (y8.l_2) this.state, this.content, this.onBack, function12, function1, composer, D);
                break;
            default:
                CaptureScreenKt.CaptureScreen(this.repository, this.preferences, (y8.l_2) this.state, this.content, this.onBack, function12, function1, composer, D);
                break;
        }
        return n_2.a;
    }
}
