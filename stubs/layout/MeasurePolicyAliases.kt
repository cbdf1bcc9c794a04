// Adapter names: androidx.compose.ui.layout.MeasurePolicy (Row/Column policies) under the names package `layout` uses
// (adapter m3.f0_2).
package layout

interface RowMeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
interface ColumnMeasurePolicy : androidx.compose.ui.layout.MeasurePolicy
interface RowPolicy : androidx.compose.ui.layout.MeasurePolicy
interface ColumnPolicy : androidx.compose.ui.layout.MeasurePolicy
