// Adapter: the real ColumnMeasurePolicy (w_2) and RowMeasurePolicy (w0_2) under their renamed names;
// each is a MeasurePolicy adapter (m3.f0_2) handing measuring on to the real policy.
package l1

import androidx.compose.ui.layout.MeasurePolicy

class w_2(real: MeasurePolicy) : m3.f0_2(real)

class w0_2(real: MeasurePolicy) : m3.f0_2(real)
