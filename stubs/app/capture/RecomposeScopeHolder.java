// Adapter: renamed name of the recompose scope returned by endRestartGroup (see e2.a2_2).
package app.capture;

import kotlin.jvm.functions.Function2;

public abstract class RecomposeScopeHolder extends a2_2 {
    /** The restart lambda, set under this name instead of d. */
    public Function2 block;

    @Override
    public Function2 restartBlock() {
        return block != null ? block : d;
    }

    /** Releases the scope: its restart lambda is dropped, so it recomposes no more. */
    public void dispose() {
        block = null;
        d = null;
    }
}
