package app.camera

import android.graphics.Bitmap
import net.zaltalio.hoopclip.analysis.PersonPortrait

/** Background work for [ClipRecorder]: mode 0 waits for the recorder, any other mode crops a bitmap. */
class ProcessingTask(private val input: Any?, private val mode: Int) {
    /**
     * Mode 0 always yields Unit; any other mode casts the input to Bitmap, so a mismatched input
     * throws ClassCastException.
     */
    fun run(): Any {
        return when (mode) {
            // Wait up to one second while the recorder is still finishing.
            0 -> {
                val recorder = input as ClipRecorder
                val deadline = System.nanoTime() + 1_000_000_000L
                // Polls every 20 ms and gives up after the deadline even if finishing is still
                // set.
                while (recorder.finishing.get() && System.nanoTime() < deadline) {
                    Thread.sleep(20)
                }
                Unit
            }
            else -> PersonPortrait.crop(input as Bitmap)
        }
    }
}
