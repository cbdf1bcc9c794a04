/*
 * Exports a chosen time range of a capture session to a video file, then saves that file through
 * MediaSaveCoroutine on the IO dispatcher, reporting progress through shared state. The busy flag
 * covers the whole run. The message state is written once at the end: the success text, the
 * exception's message, or a fallback text when that message is null.
 */
package app.ui3

import android.content.Context
import app.capture.MutableState
import app.capture.ReadableState
import app.coroutines.CoroutineBuilders
import app.export.HighlightExporter
import app.export.HighlightReelExportConfig
import app.screen.MediaSaveCoroutine
import dispatch.DispatcherGroup
import net.zaltalio.hoopclip.data.CaptureSession
import text.StringUtils
import java.io.File

suspend fun ExportClipCoroutine(
    context: Context,
    session: CaptureSession,
    tempOutFile: File,
    clipFrames: List<*>,
    selectedTeammatePhoto: String?,
    mirrorVideo: Boolean,
    isExporting: MutableState<Boolean>,
    startTimeSeconds: ReadableState<Double>,
    endTimeSeconds: ReadableState<Double>,
    exportMessage: MutableState<String?>,
){
    // Raised before the try so the UI sees the busy state during the export; the finally block
    // clears it whether saving succeeds or throws.
    isExporting.value = true
    exportMessage.value = try {
        // Renders the selected range of the session into the temporary output file
        val exported = HighlightExporter.Companion.instance.exportHighlight(
            context = context,
            session = session,
            outputFile = tempOutFile,
            startTimeSeconds = startTimeSeconds.value,
            endTimeSeconds = endTimeSeconds.value,
            frames = clipFrames,
            playerLabel = selectedTeammatePhoto?.let(StringUtils::clean) ?: "",
            showHitRate = mirrorVideo,
            shootingStats = session.shootingStats(  selectedTeammatePhoto ),
            config = HighlightReelExportConfig()
        )
        // The display name gets an extra suffix only when a teammate is selected, so the two kinds
        // of export get different names.
        val displayName = if (selectedTeammatePhoto == null) {
            "我要灌篮-${session.displayTitle}.mp4"
        } else {
            "我要灌篮-${session.displayTitle}-球员.mp4"
        }
        val mediaSaveFlow = MediaSaveCoroutine(context, exported, displayName, null, 3)
        CoroutineBuilders.withContext(DispatcherGroup.io, mediaSaveFlow)
        "已保存到相册，可以直接发朋友圈。"
    } catch (exception: Exception) {
        // The fallback text is used only when the exception carries no message.
        exception.message ?: "导出失败"
    } finally {
        isExporting.value = false
    }
}
