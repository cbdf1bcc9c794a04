/*
 * One-shot coroutine that, after a short settle delay, either applies a pending seek target or, in
 * manual mode, seeks to a start or end mark and starts auto-scroll playback.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.playback.AutoScrollPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollStepper(
  private val pausedByDialog: Boolean,
  private val manualMode: Boolean,
  private val startS: Int?,
  private val endS: Int?,
  private val oneShot: Boolean,
  private val seekTargetS: MutableIntState,
  private val autoPos: MutableState<AutoScrollPlayer?>,
  private val lastSentDurationS: MutableIntState,
  private val liveTuning: MutableState<Boolean>,
  private val autoScrollRunning: MutableState<Boolean>,
  private val userStopped: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (pausedByDialog) return
    // If the launching effect restarts within this delay, this run is cancelled before touching
    // the player.
    delay(120)
    // A target of -1 means none; a pending seek wins over manual start and is consumed.
    if (seekTargetS.intValue >= 0) {
      seekToPosition(autoPos, seekTargetS.intValue)
      lastSentDurationS.intValue = seekTargetS.intValue
      if (liveTuning.value) {
        startPlayback(autoPos)
        autoScrollRunning.value = true
      }
      seekTargetS.intValue = -1
      return
    }
    if (manualMode) {
      // Uses the start mark, or the end mark if there is no start.
      val seed = startS ?: endS
      if (seed != null) {
        seekToPosition(autoPos, seed)
      }
      startPlayback(autoPos)
      autoScrollRunning.value = true
      if (oneShot) {
        userStopped.value = true
      }
    }
  }
}
