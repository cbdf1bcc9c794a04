// Adapter: androidx.compose.ui.graphics.vector.PathNode.LineTo (its superclass vector.LineTo holds the real node).
package c3

class n_2(x: Float, y: Float) : vector.LineTo(x, y)
