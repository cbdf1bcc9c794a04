// Adapter: androidx.compose.ui.graphics.vector.PathNode.MoveTo (its superclass vector.MoveTo holds the real node).
package c3

class o_2(x: Float, y: Float) : vector.MoveTo(x, y)
