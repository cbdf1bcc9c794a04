// Adapter: the renamed RecomposeScopeImpl as returned by endRestartGroup (e2.s_2.t()). The renamed
// code stores its restart lambda in the field d (or block); the real scope's updateScope runs it
// with the real composer wrapped in the Composer adapter.
package e2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class a2_2 implements ScopeUpdateScope {
    /** The restart lambda (composer, changed). */
    public Function2 d;

    /** Wraps the real scope (null when the group read no state). */
    public static app.capture.ScopeUpdateScope wrap(ScopeUpdateScope real) {
        if (real == null) return null;
        app.capture.ScopeUpdateScope scope = new app.capture.ScopeUpdateScope();
        real.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                Function2 block = scope.restartBlock();
                if (block != null) block.invoke(s_2.wrap(composer), changed);
                return Unit.INSTANCE;
            }
        });
        return scope;
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        d = block;
    }

    public Function2 restartBlock() {
        return d;
    }
}
