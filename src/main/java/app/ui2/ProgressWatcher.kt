/*
 * Polling coroutine that, every 100 ms, copies the AutoScrollPlayer's duration and position into
 * Compose state and enforces the end mark while auto-scroll runs. At the mark it either seeks back
 * to the start and keeps playing, or pauses, rewinds, clears the running flag and reports the
 * stop.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.playback.AutoScrollPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressWatcher(
  private val autoScrollRunning: MutableState<Boolean>,
  private val autoPos: MutableState<AutoScrollPlayer?>,
  private val draggingAuto: MutableState<Boolean>,
  private val userStopRunnable: MutableState<((Int, Boolean) -> Unit)?>,
  private val scrollEndS: MutableState<Int?>,
  private val scrollStartS: MutableState<Int?>,
  private val loopScroll: MutableState<Boolean>,
  private val ui2CaptureMaxMs: MutableIntState,
  private val currentAutoS: MutableIntState,
  private val paused: Boolean,
  private val animatePhase: Boolean,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (paused) return
    // Nothing to watch unless auto-scroll is running or an animation phase is active.
    if (!autoScrollRunning.value && !animatePhase) return
    delay(100)
    while (true) {
      if (autoPos.value != null) {
        val duration = playerDuration(autoPos)
        if (duration > 0) {
          ui2CaptureMaxMs.intValue = duration
        }
        // Position is not pushed while the user drags, so the dragged value is not overwritten.
        if (!draggingAuto.value) {
          currentAutoS.intValue = playerPosition(autoPos)
        }
        if (!autoScrollRunning.value) {
          // The loop ends only here; otherwise it runs until the coroutine is cancelled.
          if (!animatePhase) break
        } else {
          userStopRunnable.value?.invoke(playerPosition(autoPos), true)
          // The check fires 50 units early, so end 10000 triggers at position 9950.
          val end = scrollEndS.value
          val start = scrollStartS.value
          // Check for playback reaching the end mark
          if (end != null && isPlayerReady(autoPos) && playerPosition(autoPos) >= end - 50) {
            if (loopScroll.value && start != null) {
              seekToPosition(autoPos, start)
              startPlayback(autoPos)
            } else {
              pausePlayback(autoPos)
              if (start != null) {
                seekToPosition(autoPos, start)
              }
              autoScrollRunning.value = false
              // false marks a real stop, reporting start, or end when there is no start mark.
              userStopRunnable.value?.invoke(start ?: end, false)
            }
          }
        }
      }
      delay(100)
    }
  }
}
