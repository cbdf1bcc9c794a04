// Adapter: RowScope/ColumnScope under the invented names of package layout (RowScope, ColumnScope,
// NavigationBarScope = the Row scope with its weight modifier) and SpacerKt (Spacer).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface RowScope

interface ColumnScope

interface NavigationBarScope : RowScope {
    companion object {
        @JvmField val INSTANCE: NavigationBarScope = l1.x0_2.a

        /** Modifier.weight(1f) in a Row. */
        @JvmStatic fun weight(scope: NavigationBarScope, modifier: Modifier?): q2.q_2 =
            l1.x0_2.a(scope as androidx.compose.foundation.layout.RowScope, modifier)

        @JvmStatic fun weighted(scope: NavigationBarScope, modifier: Modifier?): q2.q_2 = weight(scope, modifier)
    }
}

object SpacerKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier?) = l1.c_2.b(composer, modifier)
}

/** Spacer(modifier) under the name SpacerView. */
object SpacerView {
    @JvmStatic fun draw(modifier: Modifier?, composer: Composer, changed: Int) = l1.c_2.b(composer, modifier)
}
