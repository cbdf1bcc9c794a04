/*
 * A coroutine body that calls SessionRepository.ensurePlayerAttribution for the stored session id
 * and then completes with Unit. invoke first builds a fresh copy through create, so each run gets
 * its own state machine starting at label 0, and then drives that copy with invokeSuspend.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import ha.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.zaltalio.hoopclip.data.SessionRepository;
import util.ResultChecks;

/**
 * The highlight screen's load effect (keyed on the session id): makes sure the session's makes are
 * attributed to players (SessionRepository.ensurePlayerAttribution), suspending until that is done.
 */
public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    public final SessionRepository $repository;
    public final String $sessionId;
    public final int kind;
    /**
     * Resume point of the state machine: 0 before the repository call, 1 once it has been made;
     * any other value falls to the default branch and throws.
     */
    public int label;

    public SuspendActionLambda(SessionRepository repository, String sessionId, Continuation continuation, int kind) {
        super(2, continuation);
        this.$repository = repository;
        this.$sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the repository, session id and kind and
        // takes the new continuation.
        return new SuspendActionLambda(this.$repository, this.$sessionId, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendActionLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                this.label = 1;
                // label is set before the call because the repository may suspend and later resume
                // this object through invokeSuspend, which must then enter case 1 rather than call
                // again. Returning the suspended marker hands control back to the caller.
                if (this.$repository.ensurePlayerAttribution(this.$sessionId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
