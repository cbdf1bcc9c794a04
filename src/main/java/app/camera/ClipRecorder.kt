/*
 * Runs one video recording with optional frame analysis. startRecording resets the timing state,
 * registers a pending recording with the recorder inside a synchronized block and keeps the
 * returned handle in activeRecording. stop and awaitResult install pendingCallback, close that
 * handle and suspend until the callback delivers a RecordingResult. analyzeFrames then waits
 * briefly on the finishing flag and turns the detached analyzer into the result. release tears
 * down the handle, the analyzer and the analysis use case, and prepareFrame is a separate helper
 * that normalizes frame bitmaps.
 */
package app.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import callbacks.p_2
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.analysis.IncrementalAnalyzer
import o0.d0_2
import o0.m_2
import o0.n0_2
import o0.q_2
import app.camera.dispatch.a1_2
import app.camera.dispatch.b0_2
import app.camera.dispatch.e1_2
import app.camera.dispatch.u0_2
import y0.h_2

class ClipRecorder {
    companion object {
        /** Converts a frame to an upright bitmap whose longest side is at most 960 px. */
        fun prepareFrame(frame: e1_2): Bitmap? {
            // Any failure to convert the frame yields null instead of throwing, so callers must
            // handle a missing bitmap.
            val bitmap = runCatching { a.a_2.p(frame) }.getOrNull() ?: return null
            val rotation = frame.W.c()
            // Rotations of 0, 360 or -360 keep the original bitmap; other angles rotate it with
            // filtering.
            val rotated = if (rotation % 360 == 0) {
                bitmap
            } else {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                // createBitmap can return the same instance, so the source is recycled only when a
                // new bitmap was made; recycling a returned bitmap would leave it unusable.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    .also { if (it != bitmap) bitmap.recycle() }
            }
            val largest = max(rotated.width, rotated.height)
            if (largest <= 960) return rotated
            // Example: 1920x1080 gives scale 0.5 and a 960x540 result; coerceAtLeast(1) keeps a
            // very thin side from rounding to zero.
            val scale = 960f / largest
            val width = (rotated.width * scale).roundToInt().coerceAtLeast(1)
            val height = (rotated.height * scale).roundToInt().coerceAtLeast(1)
            return Bitmap.createScaledBitmap(rotated, width, height, true).also {
                if (it != rotated) rotated.recycle()
            }
        }
    }

    @JvmField var videoCapture: app.video.ReleaseCallback? = null
    @JvmField var previewUseCase: a1_2? = null
    @JvmField var imageAnalysis: b0_2? = null
    @JvmField var previewView: h_2? = null
    var activeRecording: d0_2? = null
    /**
     * awaitResult resumes a continuation through this callback, and resuming the same continuation
     * twice throws, so it must be invoked at most once per wait.
     */
    var pendingCallback: ((RecordingResult) -> Unit)? = null
    /**
     * elapsedSeconds adds the running clock only while this is true; release clears it.
     */
    var recording = false
    var startTime = 0L
    @JvmField var offsetSeconds = 0.0
    @JvmField var cameraInstance: n0.e_2? = null
    var analyzer: IncrementalAnalyzer? = null
    @JvmField val executor = Executors.newSingleThreadExecutor()
    @JvmField val cleanupExecutor = Executors.newSingleThreadExecutor()
    /**
     * ProcessingTask mode 0 polls this flag every 20 ms for up to one second before analysis
     * continues.
     */
    val finishing = AtomicBoolean(false)

    suspend fun analyzeFrames(offsetSeconds: Double): RecordingResult {
        // The polling sleep runs on an IO thread, not on the caller's dispatcher.
        withContext(Dispatchers.IO) { ProcessingTask(this@ClipRecorder, 0).run() }
        val analyzer = this.analyzer
        // The analyzer is detached first so a later call or release cannot finish or close it
        // again; the finally block closes it even if finish throws.
        this.analyzer = null
        return try {
            val basketLab = if (analyzer != null) {
                // basketLab is null without an analyzer and an empty list when no frames were
                // processed, which lets callers tell the two cases apart.
                if (analyzer.processedFrames > 0) analyzer.finish(offsetSeconds) else emptyList()
            } else null
            RecordingResult(offsetSeconds, basketLab)
        } finally {
            analyzer?.close()
        }
    }

    fun startRecording(context: Context, output: File, analyzer: IncrementalAnalyzer?) {
        // Rotation is applied first so the use cases match the current display before capture
        // starts.
        applyRotation()
        val capture = videoCapture ?: error("相机尚未就绪")
        output.takeIf { it.exists() }?.delete()
        // Kept until analyzeFrames or release takes it.
        this.analyzer = analyzer
        val recorder = capture.I() as o0.b0_2
        val options = o0.d_2(0L, 0L, output)
        val pendingRecording = m_2(options)
        val appContext = x.c_2.K(context)
        // Prefer audio when RECORD_AUDIO is granted
        val wantAudio = a.a_2.l(context, android.Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        if (wantAudio) {
            // A -1 result here throws SecurityException before any timing or recorder state
            // changes.
            if (ca.a0_2.n(appContext, android.Manifest.permission.RECORD_AUDIO) == -1) {
                throw SecurityException("Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.")
            }
            c0.j_2.y(
                "The Recorder this recording is associated to doesn't support audio.",
                (o0.b0_2.l(recorder.B) as o0.e_2).b.e != 0
            )
        }
        offsetSeconds = 0.0
        // elapsedSeconds measures from this timestamp, dividing elapsed milliseconds by 1000.
        startTime = SystemClock.elapsedRealtime()
        recording = true

        val executor = r4.d_2.a(context)
        val callback = p_2(this, 1)
        c0.j_2.x("Listener Executor can't be null.", executor)

        // Hand the pending recording to the recorder under its lock.
        var recordingId = 0L
        var inProgress: o0.h_2? = null
        var startError: IOException? = null
        var errorCode = 0
        synchronized(recorder.g) {
            // Each start increments the recorder counter and uses it as the id, so the pending
            // entry and the handle built below carry the same id.
            recordingId = recorder.n + 1L
            recorder.n = recordingId
            // Ordinals 0, 3, 6, 7 and 8 accept a new pending recording; 1, 2, 4 and 5 capture the
            // existing one, which leads to IllegalStateException once the lock is released.
            when (recorder.i.ordinal) {
                0, 3, 6, 7, 8 -> {
                    if (recorder.i == o0.a0_2.IDLING) {
                        c0.j_2.y(
                            "Expected recorder to be idle but a recording is either pending or in progress.",
                            recorder.l == null && recorder.m == null
                        )
                    }
                    try {
                        val pending = o0.h_2(pendingRecording, executor, callback, wantAudio, recordingId)
                        pending.f(appContext)
                        recorder.m = pending
                        val state = recorder.i
                        if (state == o0.a0_2.IDLING) {
                            recorder.B(o0.a0_2.PENDING_RECORDING)
                            recorder.d.execute(q_2(recorder, 0))
                        } else if (state == o0.a0_2.ERROR) {
                            recorder.B(o0.a0_2.PENDING_RECORDING)
                            recorder.d.execute(q_2(recorder, 1))
                        } else {
                            recorder.B(o0.a0_2.PENDING_RECORDING)
                        }
                    } catch (e: IOException) {
                        startError = e
                        errorCode = 5
                    }
                }
                1, 2 -> inProgress = recorder.m!!
                4, 5 -> inProgress = recorder.l
            }
        }
        if (inProgress != null) {
            throw IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.")
        }
        // A non-zero errorCode means setup threw IOException; the failure is passed to the
        // recorder with code 5 and the handle is built with its last flag true.
        activeRecording = if (errorCode != 0) {
            u0_2.c("Recorder", "Recording was started when the Recorder had encountered error $startError")
            recorder.j(o0.h_2(pendingRecording, executor, callback, wantAudio, recordingId), errorCode, startError)
            d0_2(recorder, recordingId, pendingRecording, true)
        } else {
            d0_2(recorder, recordingId, pendingRecording, false)
        }
    }

    fun applyRotation() {
        val view = previewView ?: return
        val display = view.display
        // Without an attached display the rotation defaults to 1.
        val rotation = display?.rotation ?: 1
        previewUseCase?.takeIf { it.y(rotation) }?.let {
            it.D()
        }
        videoCapture?.takeIf { it.y(rotation) }?.let { it.M() }
        // The analysis use case skips the update when it has no resolution.
        imageAnalysis?.takeIf { it.y(rotation) }?.let { analysis ->
            val resolution = analysis.c() ?: return@let
            analysis.o.T = analysis.h(resolution, false)
        }
    }

    suspend fun awaitResult(): RecordingResult {
        val recording = activeRecording
        // With nothing recording and no handle there is no event to wait for, so analysis runs on
        // the stored offset.
        if (!this.recording && recording == null) {
            return analyzeFrames(offsetSeconds)
        }

        // The callback is installed before close so an event raised during close is not missed.
        val result = suspendCancellableCoroutine<RecordingResult> { cont ->
            pendingCallback = { event ->
                cont.resume(event)
            }
            activeRecording?.close()
        }

        // The duration from the result, not elapsedSeconds, becomes the analysis offset.
        return analyzeFrames(result.duration)
    }

    fun release() {
        // The recording handle is closed before the analyzer is dropped; after shutdown the
        // cleanup executor accepts no new tasks.
        activeRecording?.close()
        activeRecording = null
        recording = false
        analyzer?.close()
        analyzer = null
        imageAnalysis?.C()
        imageAnalysis = null
        cameraInstance?.f()
        cleanupExecutor.shutdown()
    }

    /** Leaves the screen: same as [release]; the camera provider is reached through the recorder. */
    fun release(context: Context) = release()

    /** Seconds recorded so far; after a stop, the reported duration. */
    fun elapsedSeconds(): Double =
        if (recording) offsetSeconds + (SystemClock.elapsedRealtime() - startTime) / 1000.0 else offsetSeconds

    /** Stops the recording and waits for its result (duration and live events). */
    suspend fun stop(): RecordingResult = awaitResult()
}
