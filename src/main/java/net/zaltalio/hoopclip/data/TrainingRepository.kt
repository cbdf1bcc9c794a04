/*
 * Keeps training sessions in a StateFlow that is mirrored to a JSON catalog under the app's files
 * directory, next to the copied videos and keyframe JPEGs. importVideo copies and checks a picked
 * video, adds an ANALYZING session at the head of the list, saves the catalog, then starts
 * background analysis. runAnalysis runs one job per session id and ends by swapping the session
 * through markReady or markFailed via update, which saves again. retry and resumePendingAnalysis
 * start analysis again, while delete cancels the job and removes the session's files.
 */
package net.zaltalio.hoopclip.data

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import org.json.JSONArray

import net.zaltalio.hoopclip.analysis.TrainingAnalysisException
import net.zaltalio.hoopclip.analysis.TrainingFormAnalyzer
import net.zaltalio.hoopclip.analysis.TrainingFormResult

/** 自主训练库：本地导入视频、动作分析、结果与关键帧持久化。 */
class TrainingRepository(context: Context) {
    /**
     * The application context is kept so the repository does not hold on to a caller's Activity.
     */
    private val appContext = context.applicationContext

    private val root = File(appContext.filesDir, "training").apply { mkdirs() }
    private val catalog = File(root, "sessions.json")

    /**
     * SupervisorJob keeps one failed analysis job from cancelling the scope's other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val analyzer by lazy { TrainingFormAnalyzer(appContext) }

    /**
     * Keyed by session id, with at most one tracked job per id, because runAnalysis cancels any
     * earlier job before storing the new one.
     */
    private val jobs = mutableMapOf<String, Job>()

    /**
     * load runs during construction, so the first value already reflects the saved catalog.
     */
    private val _sessions = MutableStateFlow(load())
    val sessions: StateFlow<List<TrainingSession>> = _sessions.asStateFlow()

    /** 导入后立即以「解析中」落库并返回，分析在后台异步进行。 */
    fun importVideo(uri: Uri, angle: TrainingCameraAngle): TrainingSession {
        // The random name is stored as videoFileName, so it is not the session id used for the
        // keyframe files.
        val file = File(root, "${UUID.randomUUID()}.mp4")
        appContext.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        } ?: throw IllegalStateException("无法读取这段视频。")

        // Files under 8 KiB count as unreadable, and each rejected copy is deleted before throwing
        // so no stray file is left.
        if (file.length() < 8 * 1024) {
            file.delete()
            throw IllegalStateException("无法读取这段视频。")
        }
        if (file.length() > 80L * 1024 * 1024) {
            file.delete()
            throw IllegalStateException("视频超过 80 MB，请截成单次出手再试。")
        }

        // durationSeconds yields 0.0 when metadata fails, so a broken file is reported as too
        // short.
        val duration = durationSeconds(file)
        if (duration < 3) {
            file.delete()
            throw IllegalStateException("视频太短。单次完整出手建议 5–12 秒，至少 3 秒。")
        }

        val session = TrainingSession(
            angle = angle,
            videoFileName = file.name,
            durationSeconds = duration,
            status = TrainingStatus.ANALYZING,
        )
        _sessions.update { listOf(session) + it }
        // Saving before analysis starts leaves an ANALYZING entry on disk that
        // resumePendingAnalysis can pick up after a restart.
        persist()
        runAnalysis(session.id)
        return session
    }

    /** 续跑仍处于 analyzing 状态的会话。 */
    fun resumePendingAnalysis() {
        _sessions.value.filter { it.status == TrainingStatus.ANALYZING }.forEach { runAnalysis(it.id) }
    }

    fun retry(session: TrainingSession) {
        // If the id is no longer in the list, nothing changes, and runAnalysis returns at its
        // lookup.
        _sessions.update { list ->
            list.map { item ->
                if (item.id == session.id) item.copy(status = TrainingStatus.ANALYZING, errorMessage = null) else item
            }
        }
        persist()
        runAnalysis(session.id)
    }

    fun delete(session: TrainingSession) {
        jobs.remove(session.id)?.cancel()
        _sessions.update { list -> list.filterNot { it.id == session.id } }
        videoFile(session).delete()
        // These names match the id-set and id-release pattern written by runAnalysis.
        File(root, "${session.id}-set.jpg").delete()
        File(root, "${session.id}-release.jpg").delete()
        persist()
    }

    fun videoFile(session: TrainingSession): File = File(root, session.videoFileName)

    private fun runAnalysis(id: String) {
        jobs[id]?.cancel()
        jobs[id] = scope.launch(Dispatchers.IO) {
            // The session is looked up when the job starts, so a session deleted in the meantime
            // ends the job here.
            val session = _sessions.value.find { it.id == id } ?: return@launch
            try {
                val result = analyzer.analyze(videoFile(session), session.angle)
                val setName = "$id-set.jpg"
                val releaseName = "$id-release.jpg"
                // Empty frames are skipped, but markReady still records both names.
                if (result.setFrameJPEG.isNotEmpty()) {
                    File(root, setName).writeBytes(result.setFrameJPEG)
                }
                if (result.releaseFrameJPEG.isNotEmpty()) {
                    File(root, releaseName).writeBytes(result.releaseFrameJPEG)
                }
                update(id) { markReady(result, setName, releaseName, it) }
            } catch (error: Exception) {
                // The message comes from the exception if it has one, otherwise the fixed failure
                // text is used.
                val message = (error as? TrainingAnalysisException)?.message
                    ?: error.message
                    ?: "分析失败"
                update(id) { markFailed(message, it) }
            }
        }
    }

    /**
     * The transform is applied to the current copy of the session, and the result is saved at
     * once; this is called from both the main and IO threads.
     */
    private fun update(id: String, transform: (TrainingSession) -> TrainingSession) {
        _sessions.update { list ->
            list.map { if (it.id == id) transform(it) else it }
        }
        persist()
    }

    private fun durationSeconds(file: File): Double {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            // A missing or non-numeric value becomes 0 ms; for example, 7500 becomes 7.5 seconds.
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            durationMs / 1000.0
        } catch (_: Exception) {
            0.0
        } finally {
            retriever.release()
        }
    }

    private fun load(): List<TrainingSession> {
        if (!catalog.exists()) return emptyList()
        return runCatching {
            val array = JSONArray(catalog.readText())
            List(array.length()) { TrainingSession.fromJson(array.getJSONObject(it)) }
        }.getOrDefault(emptyList())
    }

    @Synchronized
    private fun persist() {
        val array = JSONArray()
        _sessions.value.forEach { array.put(it.toJson()) }
        catalog.writeText(array.toString())
    }

    companion object {
        @JvmStatic
        fun markReady(result: TrainingFormResult, setName: String, releaseName: String, session: TrainingSession): TrainingSession =
            session.copy(
                status = TrainingStatus.READY,
                errorMessage = null,
                report = result.report,
                setFrameFileName = setName,
                releaseFrameFileName = releaseName,
            )

        @JvmStatic
        fun markFailed(message: String, session: TrainingSession): TrainingSession =
            session.copy(
                status = TrainingStatus.FAILED,
                errorMessage = message,
            )
    }
}
