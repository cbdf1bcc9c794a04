package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import suspend.SuspendLambda;
import support.CoroutineUtils;

/**
 * Coroutine body chosen by kind. Kind 26 is the job launched in place of a previous one
 * (SessionWorker label 3): it cancels the previous job, held in first, and waits until that job has
 * finished, so the two never run at the same time. second holds the job holder it was taken from.
 */
public final class DispatchedSuspendLambda extends SuspendLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public int label;

    public DispatchedSuspendLambda(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchedSuspendLambda(this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DispatchedSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                Job previous = (Job) this.first;
                if (previous != null) {
                    this.label = 1;
                    if (JobKt.cancelAndJoin(previous, this) == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
