// Adapter: lazy-grid span types under their renamed names: b_2 = GridItemSpan (a = its packed value, the
// line span as a long), s_2 = LazyGridItemSpanScope, whose R8-static fields a (maxCurrentLineSpan) and
// b (maxLineSpan) a grid adapter sets with enter() before it calls the app's span lambdas.
package n1

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

open class b_2(@JvmField val a: Long) {
    /** The real GridItemSpan. */
    fun toReal(): GridItemSpan = GridItemSpan(a.toInt())
    override fun equals(other: Any?) = other is b_2 && other.a == a
    override fun hashCode() = a.hashCode()
}

open class s_2 {
    companion object {
        @JvmField var a: Int = 0
        @JvmField var b: Int = 0

        /** Makes the real span scope's line spans readable under the renamed names. */
        @JvmStatic fun enter(scope: LazyGridItemSpanScope) {
            a = scope.maxCurrentLineSpan
            b = scope.maxLineSpan
            app.lazy.LazyItemScope.fullSpan = scope.maxLineSpan
        }
    }
}
