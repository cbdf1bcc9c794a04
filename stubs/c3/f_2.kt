// Adapter: androidx.compose.ui.graphics.vector.ImageVector (vector.ImageVector is its supertype).
package c3

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(@JvmField val real: ImageVector) : vector.ImageVector
