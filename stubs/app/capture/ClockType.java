// Adapter: the Compose runtime's R8-merged Function0 lambda (the int is the merged-class tag); tag 1
// is the one the remembered coroutine scope's exception handler builds: the composition stack trace
// of the composer in the context, down to the value (the scope) that failed.
package app.capture;

import kotlin.jvm.functions.Function0;
import runtime.slots.SlotContext;

public final class ClockType implements Function0 {
    public final SlotContext context;
    public final int tag;
    public final Object value;

    public ClockType(SlotContext context, int tag, Object value) {
        this.context = context;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return context.slots.stackTraceFor(value);
    }
}
