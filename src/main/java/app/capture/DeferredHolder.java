/*
 * Supplies a coroutine context that is built lazily on first use and can be cancelled either
 * before or after that point. getContext combines the parent context with a new child job and,
 * when a SlotContext is present, a CoroutineErrorHandler. scheduleCancel cancels that job, or, if
 * nothing is built yet, leaves the CANCELLED marker so the job is cancelled as soon as it is
 * created. Both methods take the same lock, and the stop and destroy lifecycle hooks both call
 * scheduleCancel.
 */
package app.capture;

import app.context.Context;
import app.context.EmptyContext;
import app.coroutines.ContextKey;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.coroutines.JobElement;
import app.coroutines.MutableJobElement;
import runtime.slots.SlotContext;

public final class DeferredHolder implements CoroutineScope, Lifecycle {
    /**
     * Marker stored in cachedContext and compared by identity; it means a cancel arrived before
     * any context was built.
     */
    public static final AttributionCallback CANCELLED = new AttributionCallback();
    public final Context parentContext;
    /**
     * Null until first use. It is volatile so that getContext's unlocked first read sees a context
     * that another thread wrote under the lock.
     */
    public volatile Context cachedContext;
    public final DeferredHolder lock = this;

    public DeferredHolder(Context parentContext) {
        this.parentContext = parentContext;
    }

    public final void scheduleCancel() {
        synchronized (this.lock) {
            Context context = this.cachedContext;
            if (context == null) {
                this.cachedContext = CANCELLED;
            } else {
                CancelAction cancelAction = new CancelAction(0);

                MutableJobElement jobElement = (MutableJobElement) context.get(ContextKey.jobKey);
                if (jobElement != null) {
                    jobElement.cancel(cancelAction);
                }
            }
        }
    }

    @Override // app.coroutines.CoroutineScope
    public final Context getContext() {
        Context context = this.cachedContext;
        // Fast path: a built context is returned without locking, while both null and the
        // CANCELLED marker lead to a build.
        if (context == null || context == CANCELLED) {
            SlotContext slotContext = (SlotContext) this.parentContext.get(SlotContext.KEY);
            Context coroutineExceptionHandler;
            // The handler is created before the lock is taken and is thrown away if another thread
            // finishes the build first.
            if (slotContext != null) {
                coroutineExceptionHandler = new CoroutineErrorHandler(slotContext, this);
            } else {
                coroutineExceptionHandler = EmptyContext.instance;
            }
            synchronized (this.lock) {
                context = this.cachedContext;
                if (context == null) {
                    Context context2 = this.parentContext;
                    MutableJobElement parent = (MutableJobElement) context2.get(ContextKey.jobKey);
                    context = context2.plus(new JobElement(parent)).plus(EmptyContext.instance).plus(coroutineExceptionHandler);
                } else if (context == CANCELLED) {
                    Context context2 = this.parentContext;
                    MutableJobElement parent = (MutableJobElement) context2.get(ContextKey.jobKey);
                    Job job = new JobElement(parent);
                    // A cancel that came before first use cancels the new job with a CancelAction.
                    job.cancel(new CancelAction(0));
                    context = context2.plus(job).plus(EmptyContext.instance).plus(coroutineExceptionHandler);
                }
                this.cachedContext = context;
            }
        }
        return context;
    }

    @Override // app.capture.Lifecycle
    public final void onCreate() {
    }

    @Override // app.capture.Lifecycle
    public final void onDestroy() {
        scheduleCancel();
    }

    @Override // app.capture.Lifecycle
    public final void onStop() {
        scheduleCancel();
    }
}
