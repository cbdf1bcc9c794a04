// Adapter: RowScopeInstance (x0_2), ColumnScopeInstance (x_2) and their weight modifiers under the
// renamed names (layout.NavigationBarScope/RowScope/ColumnScope are their supertypes); `a` is the instance, a(scope, modifier)/a() give weight(1f).
package l1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class x0_2 private constructor(real: RowScope) : RowScope by real, layout.NavigationBarScope {
    companion object {
        @JvmField val a: x0_2 = x0_2(RealScopes.row())

        /** Modifier.weight(1f) in a Row. */
        @JvmStatic fun a(scope: RowScope, modifier: Modifier?): q2.q_2 =
            Glue.out(with(scope) { Glue.mod(modifier).weight(1f) })
    }
}

class x_2 private constructor(real: ColumnScope) : ColumnScope by real, layout.ColumnScope {
    companion object {
        @JvmField val a: x_2 = x_2(RealScopes.column())

        /** Modifier.weight(1f) in a Column. */
        @JvmStatic fun a(): q2.q_2 = Glue.out(with(a) { Modifier.weight(1f) })
    }
}
