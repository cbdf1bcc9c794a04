// Adapter: androidx.compose.ui.graphics.SolidColor (graphics.SolidBrush is its supertype).
package x2


class r0_2(color: Long) : graphics.SolidBrush(color)
