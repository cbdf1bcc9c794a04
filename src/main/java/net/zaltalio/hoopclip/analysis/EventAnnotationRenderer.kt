/*
 * Writes one annotated JPEG for each MAKE event. For each event it takes the timeline frame
 * closest in time, loads a thumbnail of the video at that time, and draws the person boxes with
 * track labels, the ball box and an event caption. The image is saved as the event id with a .jpg
 * extension in the directory. Progress is reported as the share of MAKE events begun, then 1.0 at
 * the end.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.analysis.ThumbnailLoader
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import net.zaltalio.hoopclip.data.EventKind
import net.zaltalio.hoopclip.data.ShotEvent
import util.StringUtils

object EventAnnotationRenderer {
    fun render(video: File, events: List<ShotEvent>, timeline: AnalysisTimeline, directory: File, onProgress: (Double) -> Unit = {}) {
        // With no events or no frames it returns before creating the directory or reporting any
        // progress.
        if (events.isEmpty() || timeline.frames.isEmpty()) return
        directory.mkdirs()
        val boxPaint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 3f; isAntiAlias = true }
        val text = Paint().apply { color = Color.WHITE; textSize = 28f; isAntiAlias = true }
        val annotated = events.filter { it.type == EventKind.MAKE }
        annotated.forEachIndexed { index, event ->
            onProgress(index.toDouble() / maxOf(annotated.size, 1))
            // This picks the frame nearest the event time, so frames at 1.0 and 1.5 with an event
            // at 1.3 give the 1.5 frame. If that frame has no thumbnail, the event is skipped with
            // no output.
            val frame = timeline.frames.minByOrNull { abs(it.time - event.tEvent) } ?: return@forEachIndexed
            val thumbnail = ThumbnailLoader.getThumbnail(video, frame.time, 960) ?: return@forEachIndexed
            // A Canvas can only draw on a mutable bitmap, so an immutable thumbnail is copied and
            // the original is recycled.
            val bitmap = if (thumbnail.isMutable) thumbnail else thumbnail.copy(Bitmap.Config.ARGB_8888, true)
            if (bitmap !== thumbnail) thumbnail.recycle()
            val canvas = Canvas(bitmap)
            val width = bitmap.width.toDouble()
            val height = bitmap.height.toDouble()
            frame.persons.forEachIndexed { personIndex, person ->
                val localId = frame.personTrackIds?.getOrNull(personIndex)
                boxPaint.color = Color.rgb(0, 220, 255)
                // Boxes are stored as fractions of the frame, so x = 0.25 on a 960-pixel-wide
                // bitmap draws at 240.
                canvas.drawRect((person.x * width).toFloat(), (person.y * height).toFloat(), ((person.x + person.width) * width).toFloat(), ((person.y + person.height) * height).toFloat(), boxPaint)
                // The label's baseline is clamped to at least 32 px so that the text stays on
                // screen for boxes touching the top edge.
                if (localId != null) canvas.drawText("T$localId", (person.x * width).toFloat(), (person.y * height).toFloat().coerceAtLeast(32f), text)
            }
            frame.ball?.let { ball ->
                boxPaint.color = Color.CYAN
                canvas.drawRect((ball.x * width).toFloat(), (ball.y * height).toFloat(), ((ball.x + ball.width) * width).toFloat(), ((ball.y + ball.height) * height).toFloat(), boxPaint)
            }
            canvas.drawText("${event.type.name} ${StringUtils.formatId(event.id)}", 14f, 36f, text)
            FileOutputStream(File(directory, "${event.id}.jpg")).use { output -> bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output) }
            bitmap.recycle()
        }
        onProgress(1.0)
    }
}
