package app.sessions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui3.ClipScreens;
import net.zaltalio.hoopclip.data.SessionRepository;

/**
 * Restart lambda of ClipScreens.SessionDetail (kind 2): calls it again with the captured arguments and the
 * caller's changed value.
 */
public final class RestartLambda implements Function2 {
    public final String sessionId;
    public final SessionRepository repo;
    public final q2.q_2 modifier;
    public final Function0 onBack;
    public final int changed;
    public final int kind;

    public RestartLambda(String sessionId, SessionRepository repo, q2.q_2 modifier, Function0 onBack, int changed, int kind) {
        this.sessionId = sessionId;
        this.repo = repo;
        this.modifier = modifier;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e2.s_2 composer = (e2.s_2) o;
        ((Integer) o1).getClass();
        ClipScreens.SessionDetail(this.sessionId, this.repo, this.modifier, this.onBack, composer, e2.b_2.D(this.changed | 1));
        return ba.n_2.a;
    }
}
