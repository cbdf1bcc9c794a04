// Adapter names: androidx.compose.ui.layout.MeasurePolicy under the names package `measure` uses (adapter m3.f0_2).
package measure

interface MeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
interface LayoutPolicy : androidx.compose.ui.layout.MeasurePolicy
interface MeasureRule : androidx.compose.ui.layout.MeasurePolicy
