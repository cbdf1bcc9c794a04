// Adapter name: androidx.compose.foundation.layout.PaddingValues under the name package `layout` uses (l1.q0_2 extends
// it, so the Scaffold content's padding, app.layout.PaddingValues, is one).
package layout

interface PaddingValues : androidx.compose.foundation.layout.PaddingValues
