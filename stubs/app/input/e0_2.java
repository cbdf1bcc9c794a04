// Stand-in: the two gesture coroutines (variants 1 and 2) that step 2 of app.screen.MediaSaveCoroutine
// launches over a pointer-input scope and a y0_2. Their bodies (foundation internals) are not in the
// tree and nothing builds step 2, so running one reports that.
package app.input;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class e0_2 extends ha.SuspendLambda implements Function2 {
    public final i3.d0_2 scope;
    public final y0_2 state;
    public final int variant;

    public e0_2(i3.d0_2 scope, y0_2 state, Continuation completion, int variant) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new e0_2(scope, state, completion, variant);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((e0_2) create(p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("gesture coroutine " + variant + " is not in the tree");
    }
}
