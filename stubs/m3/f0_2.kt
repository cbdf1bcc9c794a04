// Adapter: androidx.compose.ui.layout.MeasurePolicy under its renamed names (m3.f0_2; measure.MeasurePolicy,
// measure.LayoutPolicy, measure.MeasureRule, layout.RowMeasurePolicy, layout.ColumnMeasurePolicy, layout.RowPolicy,
// layout.ColumnPolicy, layouts.RowPolicy, layouts.ColumnPolicy, app.layout.LayoutPolicy are its supertypes).
package m3

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Every measure and intrinsic call goes to real, including the intrinsics that MeasurePolicy would
 * otherwise compute by default. equals and hashCode follow real, so two wrappers of one policy
 * compare equal, and of() returns an existing f0_2 unchanged.
 */
open class f0_2(@JvmField val real: MeasurePolicy) : MeasurePolicy, measure.MeasurePolicy, measure.LayoutPolicy,
    measure.MeasureRule, layout.RowMeasurePolicy, layout.ColumnMeasurePolicy, layout.RowPolicy, layout.ColumnPolicy,
    layouts.RowPolicy, layouts.ColumnPolicy, app.layout.LayoutPolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        with(real) { measure(measurables, constraints) }

    /** measure(scope, measurables, constraints) */
    @Suppress("UNCHECKED_CAST")
    fun j(scope: MeasureScope, measurables: List<*>, constraints: Long): g0_2 =
        g0_2.of(with(real) { scope.measure(measurables as List<Measurable>, Constraints(constraints)) })

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        with(real) { minIntrinsicWidth(measurables, height) }
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        with(real) { minIntrinsicHeight(measurables, width) }
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        with(real) { maxIntrinsicWidth(measurables, height) }
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        with(real) { maxIntrinsicHeight(measurables, width) }

    override fun equals(other: Any?): Boolean = other is f0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmStatic
        fun of(policy: MeasurePolicy): f0_2 = policy as? f0_2 ?: f0_2(policy)
    }
}
