// Adapter: androidx.compose.ui.layout MeasureScope, Measurable and Placeable under the names package `measure`
// uses, as Modifier.layout (androidx.compose.ui.layout.a_2.b) hands them to an app measure lambda; Dp values are
// plain floats and Constraints packed longs, Placeable's width and height are fields.
package measure

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

open class MeasureScope(@JvmField val real: androidx.compose.ui.layout.MeasureScope) {
    /** Dp.roundToPx() */
    fun roundToPx(dp: Float): Int = with(real) { dp.dp.roundToPx() }

    /** layout(width, height, alignmentLines, placementBlock); the block gets the real Placeable.PlacementScope. */
    @Suppress("UNCHECKED_CAST")
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<Any?, Any?>): MeasureResult =
        real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placementBlock.invoke(this) }
}

open class Measurable(@JvmField val real: androidx.compose.ui.layout.Measurable) {
    /** measure(constraints) */
    fun measure(constraints: Long): Placeable = Placeable(real.measure(Constraints(constraints)))
}

open class Placeable(@JvmField val real: androidx.compose.ui.layout.Placeable) {
    @JvmField val width: Int = real.width
    @JvmField val height: Int = real.height
}
