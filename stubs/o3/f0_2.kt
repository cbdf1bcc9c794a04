// Adapter: androidx.compose.ui.graphics.drawscope.ContentDrawScope (LayoutNodeDrawScope; b = drawContent); a DrawScope
// adapter (z2.d_2) as well.
package o3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class f0_2(@JvmField val content: ContentDrawScope) : z2.d_2(content) {
    /** drawContent() */
    fun b() = content.drawContent()
}
