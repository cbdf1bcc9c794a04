// Adapter names: androidx.compose.ui.layout.MeasurePolicy (Row/Column policies) under the names package `layouts` uses
// (adapter m3.f0_2).
package layouts

interface RowPolicy : androidx.compose.ui.layout.MeasurePolicy
interface ColumnPolicy : androidx.compose.ui.layout.MeasurePolicy
