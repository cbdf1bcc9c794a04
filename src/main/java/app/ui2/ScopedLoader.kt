/*
 * Pointer-input block that turns taps or horizontal drags into an integer value scaled to the
 * pointer area's width.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

class ScopedLoader private constructor(
  private val kind: Int,
  private val max: Int,
  private val onValueChange: (Int) -> Unit,
  private val onFinished: () -> Unit,
) : suspend (PointerInputScope) -> Unit {

  // Tap handling
  constructor(max: Int, onValueChange: (Int) -> Unit, onFinished: () -> Unit) :
    this(0, max, onValueChange, onFinished)

  // Horizontal drag handling
  constructor(onFinished: () -> Unit, max: Int, onValueChange: (Int) -> Unit) :
    this(1, max, onValueChange, onFinished)

  override suspend fun invoke(scope: PointerInputScope) {
    when (kind) {
      // A tap reports one value and finishes at once; a drag reports values from start to end or
      // cancel.
      0 -> scope.detectTapGestures(
        onTap = { offset ->
          onValueChange(scope.valueAt(offset.x))
          onFinished()
        },
      )
      else -> scope.detectHorizontalDragGestures(
        onDragStart = { offset -> onValueChange(scope.valueAt(offset.x)) },
        onDragEnd = onFinished,
        onDragCancel = onFinished,
        onHorizontalDrag = { change, _ -> onValueChange(scope.valueAt(change.position.x)) },
      )
    }
  }

  // Maps a horizontal position inside the pointer area to a value in 0..max
  private fun PointerInputScope.valueAt(x: Float): Int {
    val width = size.width
    // Returns 0 when the area has no width yet, avoiding division by zero.
    if (width <= 0) return 0
    // Width 200, x 50, max 100 gives 0.25 × 100 = 25; x outside the area clamps to 0 or max.
    return ((x / width).coerceIn(0f, 1f) * max).roundToInt()
  }
}
