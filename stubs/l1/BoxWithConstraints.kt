// Adapter: androidx.compose.foundation.layout.BoxWithConstraintsScope under its renamed name (t_2: a = the
// density as j4.b_2, b = the constraints packed), and BoxWithConstraints for the renamed statics l1.c_2.
package l1

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class t_2(density: Density, constraints: Long, private val box: BoxScope) :
    layouts.ConstraintsScope(density as? j4.b_2 ?: j4.b_2(density), constraints), BoxWithConstraintsScope, BoxScope by box {
    constructor(density: Density, constraints: Long) : this(density, constraints, RealScopes.box())

    @JvmField val a: j4.b_2 = density as? j4.b_2 ?: j4.b_2(density)
    @JvmField val b: Long = constraints

    override val constraints: Constraints get() = Constraints(b)
    override val minWidth: Dp get() = with(a) { constraints.minWidth.toDp() }
    override val maxWidth: Dp get() = with(a) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(a) { constraints.minHeight.toDp() }
    override val maxHeight: Dp get() = with(a) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
}

object BoxesWithConstraints {
    /** The packed long of a Constraints value (its boxed form's unbox-impl). */
    private fun packed(c: Constraints): Long = (c as Any).javaClass.getMethod("unbox-impl").invoke(c) as Long

    @Composable @JvmStatic
    fun boxWithConstraints(modifier: Modifier?, contentAlignment: Alignment?, content: Any) {
        // In this stub the scope gets the density read from LocalDensity during composition, while
        // foundation's BoxWithConstraints gives its scope the density of the subcompose measure
        // scope.
        val density = LocalDensity.current
        BoxWithConstraints(Glue.mod(modifier), contentAlignment ?: Alignment.TopStart) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(t_2(density, packed(constraints), this), Glue.wrap(currentComposer), 0)
        }
    }
}
