// Adapter: the one concrete Composer adapter (every renamed composer name is a supertype of it),
// made by e2.s_2.wrap around a real composer.
package app.capture;

public final class SlotComposer extends runtime.UiComposer {
    public SlotComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }

    /**
     * The composition stack trace above the group being composed: the composition's error context
     * (CompositionErrorContextImpl, an element of the composer's coroutine context) builds it.
     */
    public java.util.List collectTrace() {
        Object context = delegate.getApplyCoroutineContext().get(androidx.compose.runtime.tooling.CompositionErrorContextImpl.Key);
        return context instanceof androidx.compose.runtime.changelist.OperationErrorContext ? ((androidx.compose.runtime.changelist.OperationErrorContext) context).buildStackTrace(null) : java.util.Collections.emptyList();
    }

    /**
     * The composition stack trace down to the slot that holds value (ComposerImpl.stackTraceForValue,
     * looked up by name: javac can't read ComposerImpl's class file).
     */
    public java.util.List stackTraceFor(Object value) {
        try {
            return (java.util.List) delegate.getClass().getMethod("stackTraceForValue$runtime", Object.class).invoke(delegate, value);
        } catch (ReflectiveOperationException e) {
            return java.util.Collections.emptyList();
        }
    }
}
