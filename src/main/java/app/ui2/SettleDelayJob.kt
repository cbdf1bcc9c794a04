/*
 * Hides a panel three seconds after auto-scroll is user-stopped, if autoHide is enabled.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SettleDelayJob(
  private val autoHide: Boolean,
  private val autoScrollRunning: Boolean,
  private val isShowing: MutableState<Boolean>,
  private val userStopped: MutableState<Boolean>,
  private val animatePhase: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (!autoHide) return
    if (!isShowing.value || !userStopped.value || animatePhase.value || autoScrollRunning) return
    // Flags are checked again after the wait, since they may change meanwhile.
    delay(3000)
    // Hide panel
    if (userStopped.value && !animatePhase.value) {
      isShowing.value = false
    }
  }
}
