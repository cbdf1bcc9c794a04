/*
 * Keeps the list of capture sessions in a state flow, rewrites it as one JSON catalog under the
 * app's files directory after most changes, and schedules a debounced cloud callback after each
 * such write. Recordings and imports enter the list at the front and then pass through a
 * one-at-a-time analysis queue. pumpAnalysisQueue takes the next id and launches runAnalysis.
 * runAnalysis does detection and timeline merging on the IO dispatcher, then runs player
 * attribution before marking the session ready. Cancel, retry, resume and delete edit the queue,
 * the running id and the job directly, with no locking. Pure per-session transforms live in the
 * companion so that update can apply any of them to one session by id.
 */
package net.zaltalio.hoopclip.data

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.provider.OpenableColumns
import android.util.Log
import app.analysis.PosterCache
import app.analysis.VideoFrameAnalyzer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.analysis.AnalysisErrors
import net.zaltalio.hoopclip.analysis.AnalysisForegroundService
import net.zaltalio.hoopclip.analysis.AnalysisTimeline
import net.zaltalio.hoopclip.analysis.AnalysisTimelineStorage
import net.zaltalio.hoopclip.analysis.PlayerAttributionPass
import net.zaltalio.hoopclip.analysis.PlayerAttributionResult
import net.zaltalio.hoopclip.analysis.ShotStateMachineConfig
import net.zaltalio.hoopclip.analysis.ThreetwoVideoCrop
import org.json.JSONArray
import kotlin.math.abs

/** Sessions persisted as JSON in app storage. */
class SessionRepository(
    context: Context,
    private val preferences: AppPreferences,
) {
    /**
     * The application context is kept so this long-lived object holds no reference to a
     * shorter-lived screen context.
     */
    internal val appContext = context.applicationContext
    /**
     * Created on construction; every video, portrait folder, timeline and crop directory is
     * resolved under this directory.
     */
    internal val root = File(appContext.filesDir, "sessions").apply { mkdirs() }
    /**
     * The whole session list lives in this one JSON array: load reads it once from init, and
     * persist and mergeCloudSessionMeta rewrite it in full.
     */
    private val catalog = File(root, "sessions.json")
    /**
     * Kept newest first: startRecording and importVideo prepend, and mergeCloudSessionMeta
     * re-sorts by createdAt descending.
     */
    private val _sessions = MutableStateFlow<List<CaptureSession>>(emptyList())
    val sessions: StateFlow<List<CaptureSession>> = _sessions.asStateFlow()

    /**
     * Holds at most one pending message; showToast overwrites it and clearToast resets it to null.
     */
    private val _toastMessage = MutableStateFlow<String?>(null)
    val toastMessage: StateFlow<String?> = _toastMessage.asStateFlow()

    // Ids of sessions whose player attribution is currently running.
    private val _attributingIds = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Published copy of attributing, replaced inside the same synchronized block that changes the
     * set.
     */
    val attributingIds: StateFlow<Set<String>> = _attributingIds.asStateFlow()
    /**
     * Accessed only inside synchronized(attributing) in beginAttribution and endAttribution.
     */
    private val attributing = mutableSetOf<String>()

    /**
     * Ids the user sent to the background; fail, cancel, resume and a finished run remove them
     * again.
     */
    private val backgroundedAnalysisIds = mutableSetOf<String>()
    /**
     * The SupervisorJob keeps one failing child (analysis, poster work, cloud sync) from
     * cancelling the others. Main.immediate runs queue bookkeeping on the main thread without a
     * redispatch when already there.
     */
    private val analysisScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Pending session ids in FIFO order, except that retryAnalysis pushes to the front.
     * ensureAnalysisRunning never adds the running id or an id already queued.
     */
    private val analysisQueue = ArrayDeque<String>()
    /**
     * Set by pumpAnalysisQueue for the job it launches; cancel, retry and delete clear it when
     * they stop that job.
     */
    private var runningAnalysisId: String? = null
    private var analysisJob: Job? = null
    /**
     * Last progress written to disk; -1.0 forces the next updateProgress call to persist. With
     * 0.40 stored, 0.41 stays in memory only, while 0.43 is written.
     */
    private var lastPersistedAnalysisProgress = -1.0
    /**
     * Worker threads post progress tasks to the main thread through this handler (see postProgress
     * and postProgressUpdate).
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Per-session attribution timelines cached ahead of their files. It is a concurrent map
     * because it is used inside IO-dispatcher blocks as well as on the caller's thread.
     */
    private val attributionTimelines = ConcurrentHashMap<String, AnalysisTimeline>()
    /**
     * At most one pending cloud upload; scheduleCloudPersist cancels the previous one before
     * launching a new one.
     */
    private var cloudSyncJob: Job? = null
    /**
     * Receives a snapshot of the list about 800 ms after the last persist. mergeCloudSessionMeta
     * never triggers it.
     */
    var onCloudPersist: ((List<CaptureSession>) -> Unit)? = null
    /**
     * Called with the session id after deleteSession or abandonRecording has updated local state.
     */
    var onCloudDelete: ((String) -> Unit)? = null
    /**
     * runAnalysis compares against this to decide whether to show the completion toast.
     * Dismissing, backgrounding, cancelling and deleting clear it.
     */
    var activeAnalysisId: String? = null
        private set

    // The session currently being recorded, if any.
    var activeRecordingId: String? = null
        /**
         * Set by startRecording and cleared by finishRecording and abandonRecording.
         */
        private set

    /**
     * Loading in init means sessions already reflects the catalog before any caller reads it; load
     * may also launch poster extraction.
     */
    init {
        load()
    }

    fun clearToast() { _toastMessage.value = null }

    /**
     * Set only when recoverInterruptedWork counted at least one session; otherwise any earlier
     * value stays.
     */
    var lastRecoveryMessage: String? = null

    /**
     * Resets sessions left analyzing, recording or waiting for the hoop mark to a
     * recoverable state, counting those that can still be used.
     */
    fun recoverInterruptedWork() {
        // RECORDING sessions are always counted. ANALYZING and HOOP_MARK sessions are counted only
        // when their video file exists.
        var recovered = 0
        _sessions.update { list ->
            list.map { session ->
                val hasVideo = videoFile(session).exists()
                when (session.status) {
                    // A cut-off recording becomes INTERRUPTED when its file exists, so analysis
                    // can continue. Without the file it becomes FAILED.
                    SessionStatus.RECORDING -> {
                        recovered += 1
                        session.copy(
                            status = if (hasVideo) SessionStatus.INTERRUPTED else SessionStatus.FAILED,
                            failureReason = if (hasVideo) {
                                "录制被中断，仍可尝试分析已写入的片段。"
                            } else {
                                "录像文件丢失。"
                            },
                        )
                    }
                    // An ANALYZING session is left untouched, checkpoint included, so
                    // resumePendingAnalysis can continue it later.
                    SessionStatus.ANALYZING -> {
                        if (hasVideo) {
                            recovered += 1
                            session
                        } else {
                            session.copy(
                                status = SessionStatus.FAILED,
                                failureReason = "分析未完成，且找不到录像。",
                            )
                        }
                    }
                    // Moves HOOP_MARK to ANALYZING with progress reset to 0.0. Unlike
                    // markAnalyzingForRecovery, this leaves analysisCheckpoint as it was.
                    SessionStatus.HOOP_MARK -> {
                        if (hasVideo) {
                            recovered += 1
                            session.copy(
                                status = SessionStatus.ANALYZING,
                                failureReason = null,
                                analysisProgress = 0.0,
                            )
                        } else {
                            session.copy(
                                status = SessionStatus.FAILED,
                                failureReason = "找不到录像。",
                            )
                        }
                    }
                    else -> session
                }
            }
        }
        // Only counted changes trigger a write. A session turned FAILED here without being counted
        // reaches disk only with a later persist.
        if (recovered > 0) {
            lastRecoveryMessage = "已恢复 ${recovered} 场未完成的录像。"
            persist()
        }
    }

    /**
     * Only hides the sheet; the running analysis and the queue are untouched.
     */
    fun dismissAnalysisSheet() {
        activeAnalysisId = null
    }

    /**
     * An unknown id is ignored, leaving activeAnalysisId as it was.
     */
    fun moveAnalysisToBackground(sessionId: String) {
        if (session(sessionId) == null) return
        backgroundedAnalysisIds.add(sessionId)
        activeAnalysisId = null
    }

    /**
     * Built from the current preference values on every call, so a change applies to the next
     * config requested.
     */
    fun clipConfig(): ShotStateMachineConfig =
        ShotStateMachineConfig(
            preRoll = preferences.preRollSeconds.value.toDouble(),
            postRoll = preferences.postRollSeconds.value.toDouble(),
        )

    fun showToast(message: String) {
        _toastMessage.value = message
    }

    /**
     * Linear search of the current snapshot; returns null once the session has been deleted or
     * abandoned.
     */
    fun session(id: String): CaptureSession? = _sessions.value.find { it.id == id }

    /**
     * Resolves the stored file name under root. For imports this may be the name produced by
     * ThreetwoVideoCrop.
     */
    fun videoFile(session: CaptureSession): File = File(root, session.videoFileName)

    fun videoExists(session: CaptureSession): Boolean = videoFile(session).exists()

    /** Free bytes available to the sessions directory, or 0 if it cannot be read. */
    fun remainingBytes(): Long =
        try {
            // Any failure, such as a missing directory, reports 0 bytes free rather than throwing.
            StatFs(root.absolutePath).availableBytes
        } catch (e: Exception) {
            0L
        }

    fun startRecording(): CaptureSession {
        // Only the video file name is given; every other field comes from CaptureSession's
        // defaults.
        val session = CaptureSession(videoFileName = "${UUID.randomUUID()}.mp4")
        // Prepended and persisted before activeRecordingId is set.
        _sessions.update { listOf(session) + it }
        persist()
        activeRecordingId = session.id
        return session
    }

    /**
     * Stores the recording's duration and, if given, the detected [autoEvents] next to
     * the MANUAL ones, then queues the session for analysis.
     */
    fun finishRecording(sessionId: String, durationSeconds: Double, autoEvents: List<ShotEvent>? = null) {
        // Sets status ANALYZING and the duration, merging autoEvents as described in
        // finishRecordingSession.
        update(sessionId) { finishRecordingSession(autoEvents, durationSeconds, it) }
        activeRecordingId = null
        // Skipped when the id is no longer in the list, but the id is still queued below.
        session(sessionId)?.let { recorded ->
            val video = videoFile(recorded)
            VideoFrameAnalyzer.clearMarker(video)
            // Poster extraction runs in the background and does not block the queueing.
            warmupPoster(video)
        }
        // Queues the session at the tail unless it is already queued or running.
        ensureAnalysisRunning(sessionId)
    }

    /** Finishes a stopped recording with the duration read from its video file. */
    fun finishRecording(session: CaptureSession) =
        finishRecording(session.id, durationSeconds(videoFile(session)))

    /** Copies a picked album video into the library and queues local analysis. */
    fun importVideo(uri: Uri): CaptureSession {
        // Uses the provider's display name, falling back to the URI's last path segment.
        val displayName = displayName(uri)
        // A random name is used when ThreetwoVideoCrop returns null for this display name.
        val fileName = ThreetwoVideoCrop.INSTANCE.storedImportName(displayName)
            ?: "${UUID.randomUUID()}.mp4"
        val destination = File(root, fileName)
        // Any file already at that path is removed first, so the copy never appends to an older
        // file.
        if (destination.exists()) destination.delete()
        // A null stream means the provider could not open the URI; the same message is thrown as
        // for a too-small file.
        appContext.contentResolver.openInputStream(uri)?.use { input ->
            destination.outputStream().use { output -> input.copyTo(output) }
        } ?: throw IllegalStateException("无法读取这段视频。")
        // Files under 8,192 bytes are treated as unreadable and are deleted before throwing, so no
        // orphan stays in root.
        if (destination.length() < 8_192) {
            destination.delete()
            throw IllegalStateException("无法读取这段视频。")
        }

        // Read from container metadata in milliseconds divided by 1,000. Missing metadata gives
        // 0.0.
        val duration = durationSeconds(destination)
        // 0.3 s and below is rejected, so a 250 ms clip (0.25) fails and the file is removed.
        if (duration <= 0.3) {
            destination.delete()
            throw IllegalStateException("视频太短，换一段半场录像再试。")
        }
        // Starts directly in ANALYZING, skipping the recording states.
        val session = CaptureSession(
            status = SessionStatus.ANALYZING,
            videoFileName = fileName,
            duration = duration,
        )
        // List insertion and persist happen before queueing, so the session is visible and saved
        // even if analysis fails at once.
        _sessions.update { listOf(session) + it }
        persist()
        warmupPoster(destination)
        ensureAnalysisRunning(session.id)
        return session
    }

    /** Merges analysis results into the session; [completed] marks it ready. */
    fun applyAnalysis(sessionId: String, events: List<ShotEvent>, durationSeconds: Double, completed: Boolean = true) {
        // With completed false the status stays ANALYZING at 0.98 progress, which runAnalysis uses
        // before attribution.
        update(sessionId) { applyAnalysisSession(events, completed, durationSeconds, it) }
        if (activeAnalysisId == sessionId) {
            activeAnalysisId = sessionId
        }
    }

    /**
     * Restarts analysis from scratch, keeping only manual events and the players they reference.
     */
    fun retryAnalysis(session: CaptureSession) {
        // Without a video the session is marked FAILED and nothing is queued.
        if (!videoExists(session)) {
            update(session.id) { markRetryFailed(it) }
            return
        }
        // Stops the running job first. Its CancellationException handler leaves the session alone,
        // so the reset below is the only change.
        if (session.id == runningAnalysisId) {
            analysisJob?.cancel()
            analysisJob = null
            runningAnalysisId = null
        }
        // Drops AUTO events, deletes portraits of players no manual event keeps, and zeroes
        // progress and checkpoint.
        update(session.id) { retryManualSession(this, session, it) }
        // Ensures the new run's first progress report is written to disk.
        lastPersistedAnalysisProgress = -1.0
        // The cached timeline, its file and the shooter crops go, so the next run builds them
        // fresh instead of merging stale frames.
        attributionTimelines.remove(session.id)
        attributionTimelineFile(session.id).delete()
        shooterCropsDirectory(session.id).deleteRecursively()
        // Removing queued copies before addFirst keeps a single entry and makes this session run
        // next.
        analysisQueue.removeAll { matchesRetrySession(it, session) }
        analysisQueue.addFirst(session.id)
        pumpAnalysisQueue()
    }

    /**
     * Picks how to restart by status: ANALYZING and INTERRUPTED resume as is, CANCELED and
     * HOOP_MARK are moved to ANALYZING first, and any other status goes through retryAnalysis.
     */
    fun resumeAnalysis(session: CaptureSession) {
        if (!videoExists(session)) {
            update(session.id) { markResumeFailed(it) }
            return
        }
        when (session.status) {
            // The saved checkpoint is kept, so runAnalysis resumes about 2 s before it.
            SessionStatus.ANALYZING, SessionStatus.INTERRUPTED -> {
                backgroundedAnalysisIds.remove(session.id)
                ensureAnalysisRunning(session.id)
            }
            SessionStatus.CANCELED -> {
                // Progress and checkpoint are kept, so a canceled run continues roughly where it
                // stopped.
                update(session.id) { markAnalyzingForResume(it) }
                backgroundedAnalysisIds.remove(session.id)
                ensureAnalysisRunning(session.id)
            }
            SessionStatus.HOOP_MARK -> {
                // Progress and checkpoint are zeroed, so the run starts from the beginning.
                update(session.id) { markAnalyzingForRecovery(it) }
                backgroundedAnalysisIds.remove(session.id)
                ensureAnalysisRunning(session.id)
            }
            else -> retryAnalysis(session)
        }
    }

    /** After relaunch, unfinished analysis continues from its saved checkpoint. */
    fun resumePendingAnalysis() {
        // HOOP_MARK sessions are queued too, but runAnalysis returns at once for any status other
        // than ANALYZING or INTERRUPTED.
        for (session in _sessions.value.filter {
            it.status == SessionStatus.ANALYZING ||
                it.status == SessionStatus.INTERRUPTED ||
                it.status == SessionStatus.HOOP_MARK
        }) {
            ensureAnalysisRunning(session.id)
        }
    }

    fun ensureAnalysisRunning(sessionId: String) {
        // Does nothing when this session already has a live job.
        if (sessionId == runningAnalysisId && analysisJob?.isActive == true) return
        // Adds to the tail only when the id is neither running nor already queued.
        if (sessionId != runningAnalysisId && sessionId !in analysisQueue) {
            analysisQueue.addLast(sessionId)
        }
        pumpAnalysisQueue()
    }

    /**
     * Removes the session from the queue and stops its job if it is running.
     */
    fun cancelAnalysis(sessionId: String) {
        analysisQueue.removeAll { sameIdFilter(sessionId, it) }
        if (runningAnalysisId == sessionId) {
            analysisJob?.cancel()
            analysisJob = null
            runningAnalysisId = null
        }
        // The status becomes CANCELED with no failure reason; progress and checkpoint stay for a
        // later resume.
        update(sessionId) { markCanceled(it) }
        lastPersistedAnalysisProgress = -1.0
        activeAnalysisId = null
        backgroundedAnalysisIds.remove(sessionId)
        // Lets the next queued session start, since the canceled job no longer counts as active.
        pumpAnalysisQueue()
    }

    private fun pumpAnalysisQueue() {
        // A live job will pump again when it finishes, so this call then does nothing.
        if (analysisJob?.isActive == true) return
        runningAnalysisId = null
        analysisJob = null
        // Takes the head of the queue, or null when it is empty.
        val nextId = if (analysisQueue.isEmpty()) null else analysisQueue.removeFirst()
        if (nextId == null) {
            // An empty queue stops the foreground service.
            AnalysisForegroundService.stop(appContext)
            return
        }
        runningAnalysisId = nextId
        // The service is started before each job, so consecutive sessions call start repeatedly.
        AnalysisForegroundService.start(appContext)
        // Starting lazily lets analysisJob be assigned before the body runs. With Main.immediate,
        // an eager launch from the main thread could run runAnalysis and reach pumpAnalysisQueue
        // before the assignment.
        analysisJob = analysisScope.launch(start = CoroutineStart.LAZY) {
            runAnalysis(nextId)
            // Clears state only if no cancel, retry or delete has already reassigned it to another
            // session.
            if (runningAnalysisId == nextId) {
                runningAnalysisId = null
                analysisJob = null
            }
            // Chains to the next queued session.
            pumpAnalysisQueue()
        }
        analysisJob?.start()
    }

    private suspend fun runAnalysis(sessionId: String) {
        // A missing session or the wrong status returns without changes, and the caller's pump
        // moves on.
        val session = session(sessionId) ?: return
        if (session.status != SessionStatus.ANALYZING && session.status != SessionStatus.INTERRUPTED) return
        if (!videoExists(session)) {
            fail(sessionId, "录像文件丢失，无法继续分析。")
            return
        }
        // INTERRUPTED is flipped to ANALYZING because updateProgress ignores sessions in any other
        // status.
        if (session.status == SessionStatus.INTERRUPTED) {
            update(sessionId) { markAnalyzingSession(it) }
        }

        try {
            // The checkpoint is clamped into [0, duration], and a resume restarts 2 s earlier for
            // overlap. For example, 45.0 gives 43.0, 1.2 gives 0.0, and 0 stays 0.
            val checkpoint = session.analysisCheckpoint.coerceIn(0.0, session.duration)
            val resumeFrom = if (checkpoint > 0) (checkpoint - 2.0).coerceAtLeast(0.0) else 0.0

            // Detection runs on the IO dispatcher with the snapshot read at the top.
            val result = withContext(Dispatchers.IO) {
                net.zaltalio.hoopclip.analysis.analysisResult(
                    context = this@SessionRepository,
                    resumeFromSeconds = resumeFrom,
                    session = session,
                    sessionId = sessionId,
                )
            }
            withContext(Dispatchers.IO) {
                // A fresh run replaces the stored timeline; a resumed run merges onto it (see
                // mergeAndSaveAttributionTimeline).
                mergeAndSaveAttributionTimeline(sessionId, result.timeline)
            }
            // Runs on the calling dispatcher, outside the IO blocks above.
            PlayerAttributionPass.writeCrops(result.shooterCrops, shooterCropsDirectory(sessionId))
            // Events are merged, but the session stays ANALYZING at 0.98 until attribution
            // finishes.
            applyAnalysis(sessionId, result.events, result.duration, completed = false)

            // strict is true so an attribution failure reaches the catch below and fails the
            // session. Progress arrives scaled to 0.98–0.99. If attribution is already running for
            // this id, this returns at once with no change.
            attributePlayers(sessionId, true) { progress -> postProgressUpdate(this, sessionId, progress) }
            // 0.99 is the highest progress applyProgressSession stores.
            updateProgress(sessionId, 0.99)
            // READY with progress 1.0, persisted.
            update(sessionId) { markReady(it) }
            lastPersistedAnalysisProgress = -1.0
            // The toast is shown only when this session's sheet is not the one open.
            if (activeAnalysisId != sessionId) {
                backgroundedAnalysisIds.remove(sessionId)
                _toastMessage.value = "分析完成，可在「集锦」查看。"
            }
        } catch (e: CancellationException) {
            // Whoever canceled the job has already updated the session.
        } catch (e: Exception) {
            // AnalysisErrors turns the exception into the message stored on the session.
            fail(sessionId, AnalysisErrors.INSTANCE.userMessage(e))
        } catch (e: OutOfMemoryError) {
            Log.e("HoopClip", "analysis memory exhausted", e)
            fail(sessionId, "手机可用内存不足，分析已停止；录像已保留，可重新分析。")
        }
    }

    /**
     * Marks the session FAILED with the reason and keeps its progress.
     */
    fun fail(sessionId: String, reason: String) {
        update(sessionId) { markFailed(reason, it) }
        backgroundedAnalysisIds.remove(sessionId)
    }

    fun deleteSession(session: CaptureSession) {
        // The id is captured before cleanup so the cloud callback gets it after the session leaves
        // the list.
        val cloudId = session.id
        // Queued entries go first, so the pump at the end cannot pick this session.
        analysisQueue.removeAll { matchesSessionId(it, session) }
        if (runningAnalysisId == session.id) {
            analysisJob?.cancel()
            analysisJob = null
            runningAnalysisId = null
        }
        // Removes the video, its cached poster, its player portraits, and the attribution timeline
        // (memory and file) with its crops.
        videoFile(session).delete()
        PosterCache.posterFile(videoFile(session)).delete()
        playersDirectory(session.id).deleteRecursively()
        attributionTimelines.remove(session.id)
        attributionTimelineFile(session.id).delete()
        shooterCropsDirectory(session.id).deleteRecursively()
        // Removed from the list, then persisted before the cloud delete is reported.
        _sessions.update { current -> current.filterNot { it.id == session.id } }
        if (activeAnalysisId == session.id) {
            activeAnalysisId = null
        }
        persist()
        onCloudDelete?.invoke(cloudId)
        // Restarts the queue in case the deleted session's job was the running one.
        pumpAnalysisQueue()
    }

    /** Deletes a recording that was started but never finished. */
    fun abandonRecording(sessionId: String) {
        // Files are deleted only if the session is still listed. The list removal, persist and
        // cloud delete happen regardless.
        session(sessionId)?.let { session ->
            PosterCache.posterFile(videoFile(session)).delete()
            videoFile(session).delete()
        }
        _sessions.update { current -> current.filterNot { it.id == sessionId } }
        persist()
        onCloudDelete?.invoke(sessionId)
        activeRecordingId = null
    }

    /** Working-timeline progress while detection is still running. */
    fun updateProgress(
        sessionId: String,
        value: Double,
        checkpointEvents: List<ShotEvent> = emptyList(),
        replaceAuto: Boolean = false,
    ) {
        val session = session(sessionId)
        // Ignored for any status other than ANALYZING, including a null session.
        if (session?.status != SessionStatus.ANALYZING) return
        // Changes memory only; disk writes are throttled below.
        update(sessionId, false) { applyProgressSession(checkpointEvents, replaceAuto, value, it) }
        // The notification is updated on every call, unthrottled.
        AnalysisForegroundService.update(appContext, value)
        // Writes when progress grew by at least 0.02 since the last write, reached 1.0, or brought
        // events. From 0.50, a call at 0.51 is skipped and one at 0.52 is written.
        if (value - lastPersistedAnalysisProgress >= 0.02 || value >= 1.0 || checkpointEvents.isNotEmpty()) {
            lastPersistedAnalysisProgress = value
            persist()
        }
    }

    /** Applies an attribution result to the session's automatic events and its players. */
    private fun applyPlayerAttribution(sessionId: String, result: PlayerAttributionResult) {
        // See applyAttributionSession for which players and portraits survive.
        update(sessionId) { applyAttributionSession(result, this, sessionId, it) }
    }

    /** Assigns [playerId] to the event as a manual attribution. */
    fun assignEvent(sessionId: String, eventId: String, playerId: String?) {
        // Sets manualAttribution, so later attribution passes leave this event's player alone.
        update(sessionId) { assignEventSession(eventId, playerId, it) }
    }

    /** Adds a manually tagged player and assigns it to the event [assignTo]. */
    fun addPlayer(sessionId: String, bitmap: Bitmap, assignTo: String, kind: PortraitKind): SessionPlayer {
        // The same random id names the player and its portrait file.
        val playerId = UUID.randomUUID().toString()
        val fileName = savePortrait(sessionId, playerId, bitmap)
        val player = SessionPlayer(
            id = playerId,
            portraitFileName = fileName,
            portraitKind = kind,
            source = EventSource.MANUAL,
        )
        // Only the matching session changes; the player is added even if no event has id assignTo.
        _sessions.update { list ->
            list.map { session ->
                if (session.id != sessionId) return@map session
                addPlayerSession(player, assignTo, playerId, session)
            }
        }
        persist()
        return player
    }

    /** Writes the JPEG portrait and returns its file name. */
    fun savePortrait(sessionId: String, playerId: String, jpeg: ByteArray): String {
        // Named after the player id, so saving again for the same id overwrites the portrait.
        val fileName = "$playerId.jpg"
        // playersDirectory creates the folder if needed.
        File(playersDirectory(sessionId), fileName).writeBytes(jpeg)
        return fileName
    }

    /** Encodes [bitmap] as JPEG and saves it as the player's portrait. */
    fun savePortrait(sessionId: String, playerId: String, bitmap: Bitmap): String {
        // Compressed at JPEG quality 85 into memory, then written by the byte-array overload.
        val encoded = ByteArrayOutputStream().also { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output)
        }.toByteArray()
        return savePortrait(sessionId, playerId, encoded)
    }

    /**
     * Calls mkdirs on every use, so even a lookup creates players/<sessionId>.
     */
    fun playersDirectory(sessionId: String): File =
        File(root, "players/$sessionId").apply { mkdirs() }

    fun portraitFile(sessionId: String, player: SessionPlayer): File =
        File(playersDirectory(sessionId), player.portraitFileName)

    /**
     * Seconds are truncated by toInt, so a 2.5 s pre-roll shows as 2.
     */
    fun manualClipHint(): String =
        "会截取进球前 ${preferences.preRollSeconds.value.toInt()} 秒到后 ${preferences.postRollSeconds.value.toInt()} 秒。"

    /** Directly inserts a new MANUAL clip event at [atSeconds]. */
    fun addManualClip(sessionId: String, atSeconds: Double): String {
        // Both roll values are read once, before the update.
        val pre = preferences.preRollSeconds.value.toDouble()
        val post = preferences.postRollSeconds.value.toDouble()
        val eventId = UUID.randomUUID().toString()
        // The start is clamped at 0 and the end at the session duration. With pre 5, post 3, a tap
        // at 2.0 and duration 4.0, the clip is 0.0–4.0.
        update(sessionId) { session ->
            val event = ShotEvent(
                id = eventId,
                tStart = maxOf(0.0, atSeconds - pre),
                tEvent = atSeconds,
                tEnd = minOf(session.duration, atSeconds + post),
                type = EventKind.MAKE,
                confidence = 1.0,
                source = EventSource.MANUAL,
            )
            // Appended without sorting.
            session.copy(events = session.events + event)
        }
        // The id is made before the update, so it is returned even when no session matches and
        // nothing is added.
        return eventId
    }

    /** Inserts a MANUAL make around [atSeconds]; the clip ends no later than [durationSeconds] + 2. */
    fun mark(sessionId: String, atSeconds: Double, durationSeconds: Double) {
        // Like addManualClip, but the end is capped at durationSeconds + 2 rather than the stored
        // duration. A tap at 10 with post 5 and durationSeconds 10 ends at 12.
        val pre = preferences.preRollSeconds.value.toDouble()
        val post = preferences.postRollSeconds.value.toDouble()
        update(sessionId) { session ->
            val event = ShotEvent(
                tStart = maxOf(0.0, atSeconds - pre),
                tEvent = atSeconds,
                tEnd = minOf(durationSeconds + 2, atSeconds + post),
                type = EventKind.MAKE,
                confidence = 1.0,
                source = EventSource.MANUAL,
            )
            session.copy(events = session.events + event)
        }
    }

    /** The "+" button while recording: a make at [atSeconds] of the recording so far. */
    fun addManualEvent(session: CaptureSession, atSeconds: Double) = mark(session.id, atSeconds, atSeconds)

    fun deleteEvent(eventId: String, sessionId: String) {
        update(sessionId) { withoutEvent(eventId, it) }
    }

    fun updateEvent(event: ShotEvent, sessionId: String) {
        update(sessionId) { replaceEvent(event, it) }
    }

    /**
     * Delegates to AppPreferences with the current roll settings.
     */
    fun clipRange(event: ShotEvent, sessionDuration: Double) = preferences.clipRange(event, sessionDuration)

    private fun displayName(uri: Uri): String {
        // Starts from the last path segment, or an empty string if there is none.
        var name = uri.lastPathSegment.orEmpty()
        appContext.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider lacks the column; a null value keeps
                // the fallback.
                val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0) name = cursor.getString(column) ?: name
            }
        }
        return name
    }

    private fun durationSeconds(file: File): Double {
        val retriever = MediaMetadataRetriever()
        return try {
            // Throws from setDataSource on unreadable files; the finally still releases the
            // retriever.
            retriever.setDataSource(file.absolutePath)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1_000.0
        } finally {
            retriever.release()
        }
    }

    /**
     * Maps over the whole list. An unknown id leaves it unchanged but still persists when
     * persistAfter is true.
     */
    private fun update(sessionId: String, persistAfter: Boolean = true, change: (CaptureSession) -> CaptureSession) {
        _sessions.update { current -> current.map { if (it.id == sessionId) change(it) else it } }
        if (persistAfter) persist()
    }

    /**
     * Timeline and crops share the directory timelines/<sessionId>.
     */
    private fun attributionTimelineFile(sessionId: String): File =
        File(root, "timelines/$sessionId/attribution-timeline.json")

    private fun shooterCropsDirectory(sessionId: String): File =
        File(root, "timelines/$sessionId/shooter-crops")

    /**
     * Checks the in-memory cache first; a missing or unreadable file gives null.
     */
    private fun loadAttributionTimeline(sessionId: String): AnalysisTimeline? {
        attributionTimelines[sessionId]?.let { return it }
        val file = attributionTimelineFile(sessionId)
        if (!file.exists()) return null
        return runCatching { AnalysisTimelineStorage.INSTANCE.read(file) }.getOrNull()
    }

    private fun mergeAndSaveAttributionTimeline(sessionId: String, overlay: AnalysisTimeline) {
        // A first frame with index 1 marks a run from the start, so any stored timeline is
        // discarded instead of merged. A resumed run starts later and merges onto it.
        val fresh = overlay.frames.firstOrNull()?.frameIndex == 1
        saveAttributionTimeline(
            sessionId,
            AnalysisTimeline.merging(if (fresh) null else loadAttributionTimeline(sessionId), overlay),
        )
    }

    private fun saveAttributionTimeline(sessionId: String, timeline: AnalysisTimeline) {
        // The cache is updated before the write, and write errors are swallowed, so memory can be
        // ahead of the file.
        attributionTimelines[sessionId] = timeline
        val file = attributionTimelineFile(sessionId)
        file.parentFile?.mkdirs()
        runCatching { AnalysisTimelineStorage.INSTANCE.write(file, timeline) }
    }

    /**
     * Returns false if this session is already in the set, so the caller skips a second pass.
     */
    private fun beginAttribution(sessionId: String): Boolean {
        synchronized(attributing) {
            if (attributing.add(sessionId)) {
                _attributingIds.value = attributing.toSet()
                return true
            }
        }
        return false
    }

    private fun endAttribution(sessionId: String) {
        synchronized(attributing) {
            attributing.remove(sessionId)
            _attributingIds.value = attributing.toSet()
        }
    }

    /**
     * Runs player attribution for the session, at most once at a time per session.
     * With [strict] a failure is rethrown; otherwise it is only logged.
     */
    suspend fun attributePlayers(
        sessionId: String,
        strict: Boolean = false,
        onProgress: (Double) -> Unit = {},
    ) {
        // A concurrent call for the same session returns at once without waiting and without a
        // result.
        if (!beginAttribution(sessionId)) return
        try {
            // Returning here still runs the finally, which clears the flag.
            val current = session(sessionId) ?: return
            val result = withContext(Dispatchers.IO) {
                // Prefers the cache and falls back to the stored timeline file.
                val persisted = attributionTimelines[sessionId] ?: loadAttributionTimeline(sessionId)
                runCatching {
                    PlayerAttributionPass.run(
                        videoFile(current),
                        current,
                        appContext,
                        persisted,
                        shooterCropsDirectory(sessionId),
                        onProgress,
                    )
                }.onFailure { error ->
                    Log.e("HoopClip", "player attribution failed", error)
                    // In strict mode the error leaves withContext and propagates to the caller;
                    // otherwise the result is null and nothing is applied.
                    if (strict) throw error
                }.getOrNull()
            }
            if (result != null) {
                applyPlayerAttribution(sessionId, result)
                // After success only the cached timeline is dropped; the file stays on disk.
                attributionTimelines.remove(sessionId)
            }
        } finally {
            endAttribution(sessionId)
        }
    }

    /** Attributes players for a ready session with makes whose attribution predates version 32. */
    suspend fun ensurePlayerAttribution(sessionId: String) {
        // Runs only for READY sessions with makes whose attributionVersion is below 32, the
        // version applyAttributionSession stamps.
        val session = session(sessionId) ?: return
        if (session.status != SessionStatus.READY || session.makeEvents.isEmpty()) return
        if (session.attributionVersion >= 32) return
        attributePlayers(sessionId)
    }

    /** Adds sessions known only to the cloud; the catalog is saved without scheduling another upload. */
    fun mergeCloudSessionMeta(remote: List<CloudSessionMeta>) {
        // Matches by id only, so remote data never updates a session that already exists locally.
        val localIds = _sessions.value.map { it.id }.toSet()
        val added = remote
            .filter { it.id !in localIds }
            .map { meta -> meta.toCaptureSession() }
        if (added.isEmpty()) return
        // The combined list is re-sorted newest first.
        _sessions.update { current -> (current + added).sortedByDescending { it.createdAt } }
        // Writes the catalog directly instead of calling persist, so no onCloudPersist is
        // scheduled for data that came from the cloud.
        val array = JSONArray()
        _sessions.value.forEach { array.put(it.toJson()) }
        catalog.writeText(array.toString(2))
    }

    private fun load() {
        // No catalog means an empty list.
        if (!catalog.exists()) return
        // An unreadable catalog leaves the list empty; a copy of it is kept beside the catalog.
        runCatching {
            val array = JSONArray(catalog.readText())
            val loaded = buildList {
                for (index in 0 until array.length()) add(CaptureSession.fromJson(array.getJSONObject(index)))
            }
            // HOOP_MARK sessions become ANALYZING, or FAILED without a video; the catalog is not
            // rewritten here.
            _sessions.value = loaded.map {
                if (it.status == SessionStatus.HOOP_MARK) {
                    if (videoFile(it).exists()) it.copy(status = SessionStatus.ANALYZING)
                    else it.copy(status = SessionStatus.FAILED, failureReason = "找不到录像。")
                } else {
                    it
                }
            }
            // Posters for every loaded session are extracted on the IO dispatcher.
            analysisScope.launch(Dispatchers.IO) {
                extractPosters(loaded)
            }
        }.onFailure { error ->
            Log.e("HoopClip", "session catalog unreadable", error)
            // Copy errors are ignored. The list stays empty, and the next persist overwrites the
            // original catalog.
            runCatching { catalog.copyTo(File(root, "sessions.json.bak"), overwrite = true) }
        }
    }

    /**
     * Serializes the whole list and writes it synchronously on the calling thread, then schedules
     * the cloud callback.
     */
    private fun persist() {
        val array = JSONArray()
        _sessions.value.forEach { array.put(it.toJson()) }
        catalog.writeText(array.toString(2))
        scheduleCloudPersist()
    }

    private fun scheduleCloudPersist() {
        // The snapshot is taken now, so the callback sees the list as of this write.
        val snapshot = _sessions.value
        cloudSyncJob?.cancel()
        // Debounces for 800 ms: three persists within that window give one callback carrying the
        // last snapshot.
        cloudSyncJob = analysisScope.launch { delay(800); onCloudPersist?.invoke(snapshot) }
    }

    private fun warmupPoster(file: File) {
        // The fully qualified call reaches the package-level warmupPoster rather than recursing
        // into this member.
        analysisScope.launch(Dispatchers.IO) { net.zaltalio.hoopclip.data.warmupPoster(file) }
    }

    companion object {
        /**
         * With auto events, existing MANUAL events are kept, any older AUTO ones are replaced, and
         * all are sorted by tEvent with progress at 0.20. Without auto events the list stays and
         * progress is 0.0.
         */
        @JvmStatic
        fun finishRecordingSession(autoEvents: List<ShotEvent>?, durationSeconds: Double, it: CaptureSession): CaptureSession =
            it.copy(
                status = SessionStatus.ANALYZING,
                duration = durationSeconds,
                events = if (autoEvents.isNullOrEmpty()) {
                    it.events
                } else {
                    (it.events.filter { e -> e.source == EventSource.MANUAL } + autoEvents)
                        .sortedBy { e -> e.tEvent }
                },
                analysisProgress = if (autoEvents.isNullOrEmpty()) 0.0 else 0.20,
            )

        /**
         * The checkpoint is set to the full duration, so any later resume starts near the end.
         */
        @JvmStatic
        fun applyAnalysisSession(events: List<ShotEvent>, completed: Boolean, durationSeconds: Double, it: CaptureSession): CaptureSession =
            it.copy(
                status = if (completed) SessionStatus.READY else SessionStatus.ANALYZING,
                events = AnalysisEventMerge.finalResult(it.events, events, false),
                duration = durationSeconds,
                analysisProgress = if (completed) 1.0 else 0.98,
                analysisCheckpoint = durationSeconds,
            )

        @JvmStatic
        fun retryManualSession(repository: SessionRepository, session: CaptureSession, current: CaptureSession): CaptureSession {
            // Only MANUAL events survive a retry, and only players those events reference.
            val manualEvents = current.events.filter { it.source == EventSource.MANUAL }
            val keptPlayerIds = manualEvents.mapNotNull { it.playerId }.toSet()
            // Players no longer referenced by a manual event lose their portrait.
            current.players
                .filter { it.id !in keptPlayerIds }
                .forEach { repository.portraitFile(session.id, it).delete() }
            return current.copy(
                status = SessionStatus.ANALYZING,
                events = manualEvents,
                players = current.players.filter { it.id in keptPlayerIds },
                failureReason = null,
                analysisProgress = 0.0,
                analysisCheckpoint = 0.0,
            )
        }

        /**
         * The checkpoint moves only when replaceAuto is true and the duration is known. For
         * example, duration 120 at value 0.25 gives 30.0.
         */
        @JvmStatic
        fun applyProgressSession(checkpointEvents: List<ShotEvent>, replaceAuto: Boolean, value: Double, item: CaptureSession): CaptureSession {
            val checkpoint = if (replaceAuto && item.duration > 0) {
                (item.duration * value).coerceIn(0.0, item.duration)
            } else {
                item.analysisCheckpoint
            }
            // The merge runs whenever checkpointEvents is non-empty, whatever replaceAuto is.
            val events = if (checkpointEvents.isEmpty()) {
                item.events
            } else {
                val manual = item.events.filter { it.source == EventSource.MANUAL }
                val auto = item.events.filter { it.source == EventSource.AUTO }
                val deduped = mutableListOf<ShotEvent>()
                // Events are sorted by time, so the earlier of two near-duplicates wins. An AUTO
                // make at 10.0 drops a checkpoint make at 10.3, but a miss at 10.3 is kept.
                for (event in (auto + checkpointEvents).sortedBy { it.tEvent }) {
                    // Skip an event of the same type within 0.4 s of one already kept.
                    if (deduped.none { it.type == event.type && abs(it.tEvent - event.tEvent) < 0.4 }) {
                        deduped.add(event)
                    }
                }
                // Manual events come first and are never deduplicated.
                manual + deduped
            }
            return item.copy(
                events = events,
                analysisProgress = maxOf(item.analysisProgress, value.coerceIn(0.0, 0.99)),
                analysisCheckpoint = checkpoint,
            )
        }

        @JvmStatic
        fun applyAttributionSession(result: PlayerAttributionResult, repository: SessionRepository, sessionId: String, session: CaptureSession): CaptureSession {
            // AUTO events not manually attributed lose their player; manual events and manual
            // attributions keep theirs.
            val retainedUserMarks = session.events.map { event ->
                if (event.source == EventSource.AUTO && !event.manualAttribution) {
                    event.copy(playerId = null)
                } else {
                    event
                }
            }
            // Ids still referenced after that clearing, from manual events or manual attributions.
            val newAutoIds = retainedUserMarks.mapNotNull { it.playerId }.toSet()
            val userIds = retainedUserMarks
                .filter { it.manualAttribution }
                .mapNotNull { it.playerId }
                .toSet()
            // Deletes portraits of players not manually attributed that are AUTO or no longer
            // referenced. This is exactly the complement of the kept set below.
            session.players
                .filter { it.id !in userIds && (it.source == EventSource.AUTO || it.id !in newAutoIds) }
                .forEach { repository.portraitFile(sessionId, it).delete() }

            // Keeps manually attributed players, plus MANUAL players still referenced by some
            // event.
            val merged = session.players
                .filter { it.id in userIds || (it.source == EventSource.MANUAL && it.id in newAutoIds) }
                .toMutableList()
            // Every result portrait is saved, overwriting by id, but a player already kept is not
            // added twice.
            result.players.forEach { player ->
                result.portraits[player.id]?.let { bytes ->
                    repository.savePortrait(sessionId, player.id, bytes)
                }
                if (merged.none { it.id == player.id }) {
                    merged.add(player)
                }
            }
            // Only AUTO events without manual attribution take the new assignment, and only when
            // the result has one for their id.
            val assigned = retainedUserMarks.map { event ->
                val playerId = result.assignments[event.id]
                if (event.source != EventSource.AUTO || event.manualAttribution || playerId == null) {
                    event
                } else {
                    event.copy(playerId = playerId)
                }
            }
            return session.copy(
                events = assigned,
                players = merged,
                attributionVersion = 32,
            )
        }

        /**
         * manualAttribution is set even when playerId is null, so clearing a player also protects
         * the event from later passes.
         */
        @JvmStatic
        fun assignEventSession(eventId: String, playerId: String?, session: CaptureSession): CaptureSession =
            session.copy(
                events = session.events.map { event ->
                    if (event.id == eventId) {
                        event.copy(playerId = playerId, manualAttribution = true)
                    } else {
                        event
                    }
                },
            )

        /** Analysis progress, posted to the main thread ([AnalysisResultAction] mode 0). */
        @JvmStatic
        fun postProgress(repository: SessionRepository, sessionId: String, progress: Double): Any =
            repository.mainHandler.post(AnalysisTask(repository, sessionId, progress, 0))

        /** Attribution progress, posted as 0.98..0.99 ([AnalysisResultAction] other modes). */
        @JvmStatic
        fun postProgressUpdate(repository: SessionRepository, sessionId: String, progress: Double): Any =
            repository.mainHandler.post(AnalysisTask(repository, sessionId, 0.98 + 0.01 * progress, 1))

        /**
         * Both forward to updateProgress with no checkpoint events, so neither changes events or
         * checkpoint.
         */
        @JvmStatic
        fun applyProgress(repository: SessionRepository, sessionId: String, value: Double) =
            repository.updateProgress(sessionId, value)

        @JvmStatic
        fun updateRunProgress(repository: SessionRepository, sessionId: String, value: Double) =
            repository.updateProgress(sessionId, value)

        /**
         * Id-equality predicates used when removing entries from analysisQueue.
         */
        @JvmStatic
        fun matchesSessionId(id: String, session: CaptureSession): Boolean = id == session.id

        @JvmStatic
        fun matchesRetrySession(id: String, session: CaptureSession): Boolean = id == session.id

        @JvmStatic
        fun sameIdFilter(sessionId: String, id: String): Boolean = id == sessionId

        /**
         * An unknown event id leaves the list unchanged.
         */
        @JvmStatic
        fun replaceEvent(event: ShotEvent, session: CaptureSession): CaptureSession =
            session.copy(events = session.events.map { if (it.id == event.id) event else it })

        @JvmStatic
        fun withoutEvent(eventId: String, session: CaptureSession): CaptureSession =
            session.copy(events = session.events.filterNot { it.id == eventId })

        /**
         * Progress and checkpoint are kept, so the status change is the only difference.
         */
        @JvmStatic
        fun markFailed(reason: String, session: CaptureSession): CaptureSession =
            session.copy(status = SessionStatus.FAILED, failureReason = reason)

        @JvmStatic
        fun markReady(session: CaptureSession): CaptureSession =
            session.copy(status = SessionStatus.READY, analysisProgress = 1.0)

        /**
         * Clears failureReason and keeps progress and checkpoint for a later resume.
         */
        @JvmStatic
        fun markCanceled(session: CaptureSession): CaptureSession =
            session.copy(status = SessionStatus.CANCELED, failureReason = null)

        @JvmStatic
        fun markResumeFailed(session: CaptureSession): CaptureSession =
            session.copy(status = SessionStatus.FAILED, failureReason = "录像文件丢失，无法继续分析。")

        @JvmStatic
        fun markRetryFailed(session: CaptureSession): CaptureSession = markResumeFailed(session)

        @JvmStatic
        fun markAnalyzingForResume(session: CaptureSession): CaptureSession =
            session.copy(status = SessionStatus.ANALYZING, failureReason = null)

        /**
         * Unlike markAnalyzingForResume, this also zeroes progress and checkpoint.
         */
        @JvmStatic
        fun markAnalyzingForRecovery(session: CaptureSession): CaptureSession =
            session.copy(
                status = SessionStatus.ANALYZING,
                failureReason = null,
                analysisProgress = 0.0,
                analysisCheckpoint = 0.0,
            )

        @JvmStatic
        fun markAnalyzingSession(session: CaptureSession): CaptureSession = markAnalyzingForResume(session)

        /**
         * Ignores its argument and returns Unit.
         */
        @JvmStatic
        fun noopAttributionProgress(progress: Double): Any = Unit

        /**
         * The named event gets playerId with manualAttribution set; the player is added even if no
         * event matches.
         */
        @JvmStatic
        fun addPlayerSession(player: SessionPlayer, assignTo: String, playerId: String, session: CaptureSession): CaptureSession =
            session.copy(
                players = session.players + player,
                events = session.events.map {
                    if (it.id == assignTo) {
                        it.copy(playerId = playerId, manualAttribution = true)
                    } else {
                        it
                    }
                },
            )
    }
}
