/*
 * Pointer-input block that installs tap detection on a pointer area. It passes the shared Compose
 * state holders and flags to ComposeJobParams as the double-tap handler and to ComposeJobBody as
 * the single-tap handler, so both handlers read and write the same state.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ComposeLaunchJob(
  private val active: MutableState<Boolean>,
  private val firstSwitchDone: MutableState<Boolean>,
  private val visible: MutableState<Boolean>,
  private val pending: MutableState<Boolean>,
  private val progress: MutableState<Boolean>,
  private val resume: MutableState<Boolean>,
  private val autoStart: MutableState<Boolean>,
  private val durationHolder: MutableIntState,
  private val startHolder: MutableIntState,
  private val isEdit: Boolean,
  private val repeatScroll: Boolean,
) : suspend (PointerInputScope) -> Unit {

  override suspend fun invoke(scope: PointerInputScope) {
    val onDoubleTap = ComposeJobParams(isEdit, scope, active, durationHolder, startHolder, firstSwitchDone, visible)
    val onTap = ComposeJobBody(repeatScroll, isEdit, visible, pending, active, progress, resume, autoStart)
    // detectTapGestures suspends until the pointer input is cancelled, and because onDoubleTap is
    // set, single taps are delivered only after the double-tap timeout passes.
    scope.detectTapGestures(onDoubleTap = onDoubleTap, onTap = onTap)
  }
}
