// Adapter helper for n1.i_2: the app's span lambdas (returning n1.b_2, given the span scope as n1.s_2) as real
// LazyGridScope span lambdas (GridItemSpan is a value class, so these are built on the Kotlin side).
package n1

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object GridScopeGlue {
    @JvmStatic fun span(f: Function1<Any?, Any?>): (LazyGridItemSpanScope) -> GridItemSpan =
        { s -> (f.invoke(enter(s)) as b_2).toReal() }

    @JvmStatic fun spans(f: Function2<Any?, Any?, Any?>): (LazyGridItemSpanScope, Int) -> GridItemSpan =
        { s, index -> (f.invoke(enter(s), index) as b_2).toReal() }

    private fun enter(scope: LazyGridItemSpanScope): s_2 {
        s_2.enter(scope)
        return s_2()
    }
}
