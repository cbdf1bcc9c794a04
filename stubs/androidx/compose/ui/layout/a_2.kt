// Adapter: an R8-merged class of androidx.compose.ui.layout modifiers (b = layout, c = layoutId, e = onSizeChanged;
// the callback gets the size boxed in j4.j_2).
package androidx.compose.ui.layout

import androidx.compose.ui.unit.IntSize
import measure.Measurable as AppMeasurable
import measure.MeasureScope as AppMeasureScope

object a_2 {
    /** Modifier.layout(measure): the measure lambda gets measure.MeasureScope, measure.Measurable and the
     *  constraints boxed in j4.a_2, and returns the MeasureResult. */
    @JvmStatic
    fun b(modifier: androidx.compose.ui.Modifier, measure: Function3<Any?, Any?, Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).layout { measurable, constraints ->
            measure.invoke(AppMeasureScope(this), AppMeasurable(measurable), j4.a_2.of(constraints)) as MeasureResult
        })

    /** Modifier.layoutId(layoutId) */
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier, layoutId: Any): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).layoutId(layoutId))

    /** Modifier.onSizeChanged(onSizeChanged) */
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, onSizeChanged: Function1<Any?, Any?>): q2.q_2 =
        q2.q_2.of(q2.q_2.unwrap(modifier).onSizeChanged { size: IntSize ->
            onSizeChanged.invoke(j4.j_2((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)))
        })
}
