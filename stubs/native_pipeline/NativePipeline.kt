// Stand-in: the Python module native_pipeline of assets/package, which the tree does not hold. Its
// analyze() is handed on to the same shot pipeline in Kotlin: the detections CSV is replayed through
// IncrementalAnalyzer (Threetwo* ball/person tracking, make classification, shooter resolution and
// player identity), and the result is written in the module's output format: an events JSON and the
// people/balls track CSVs that TrackCsvTimeline reads.
package native_pipeline

import android.content.Context
import java.io.File
import net.zaltalio.hoopclip.analysis.DetectedAnalysisFrame
import net.zaltalio.hoopclip.analysis.IncrementalAnalyzer
import net.zaltalio.hoopclip.analysis.PixelBox
import net.zaltalio.hoopclip.analysis.PythonNativeMedia
import net.zaltalio.hoopclip.analysis.VideoCrop
import net.zaltalio.hoopclip.data.EventKind
import org.json.JSONArray
import org.json.JSONObject

object NativePipeline {
    const val COMMIT = "kotlin-threetwo"

    /** analyze(package_dir, video, detections_csv, metadata_json, media) -> path of the output JSON */
    fun analyze(context: Context, args: Array<out Any?>): String {
        val packageDir = File(args[0] as String)
        check(File(packageDir, "native_pipeline.py").isFile) { "No module named 'native_pipeline'" }
        val video = File(args[1] as String)
        val detections = File(args[2] as String)
        val meta = JSONObject(args[3] as String)
        val media = args[4] as PythonNativeMedia
        val fps = media.metadata(5)
        val width = media.metadata(3).toInt()
        val height = media.metadata(4).toInt()
        val times = meta.getJSONArray("timestamps").let { array -> DoubleArray(array.length()) { array.getDouble(it) } }
        val crop = VideoCrop(meta.getInt("crop_left"), meta.getInt("crop_right"))
        val runId = meta.getString("run_id")

        // CSV rows: class_id,class_name,confidence,detection,frame,x1,x2,y1,y2 (frames 1-based).
        val byFrame = Array(times.size) { mutableListOf<PixelBox>() }
        detections.readLines().drop(1).filter { it.isNotBlank() }.forEach { line ->
            val cells = line.split(',')
            val frame = cells[4].toInt()
            val label = when (cells[1]) { "person" -> "human"; else -> cells[1] }
            byFrame[frame - 1] += PixelBox(
                frame, cells[5].toDouble(), cells[7].toDouble(), cells[6].toDouble(), cells[8].toDouble(),
                cells[2].toDouble(), label, detectionIndex = cells[3].toInt(),
            )
        }
        val analyzer = IncrementalAnalyzer(sampleFps = fps, recordAttributionTimeline = true, sourceWidth = width)
        analyzer.appContext = context
        analyzer.videoFile = video
        analyzer.identityEnabled = meta.optBoolean("identity", true)
        analyzer.eventReidEnabled = meta.optBoolean("event_reid", false)
        val events = try {
            times.forEachIndexed { index, time ->
                val boxes = byFrame[index]
                analyzer.pushDetected(
                    DetectedAnalysisFrame(time, width, height, crop,
                        boxes.filter { it.label == "ball" }, boxes.filter { it.label == "human" }, boxes.filter { it.label == "rim" }),
                )
                media.reportProgress(0.91 + 0.04 * (index + 1) / times.size)
            }
            analyzer.finish(times.last())
        } finally {
            analyzer.close()
        }

        val output = File(packageDir, "native-output/$runId").apply { mkdirs() }
        val rows = JSONArray()
        for (event in events) {
            val frame = times.indices.minByOrNull { kotlin.math.abs(times[it] - event.tEvent) }!! + 1
            val notes = event.notes.split(';')
            val confirmed = notes.firstOrNull { it.startsWith("threetwo:confirmed_shooter:") }?.split(':')
            val track = confirmed?.getOrNull(2)?.toIntOrNull()
                ?: notes.firstOrNull { it.startsWith("identity_track:") }?.substringAfter(':')?.toIntOrNull()
            val segments = JSONArray()
            notes.firstOrNull { it.startsWith("portrait_spans:") }?.substringAfter(':')?.split('|')
                ?.mapNotNull { span -> span.split(',').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 } }
                ?.forEach { segments.put(JSONObject().put("tracklet_id", it[0]).put("start_frame", it[1]).put("end_frame", it[2])) }
            val row = JSONObject()
                .put("event_frame", frame)
                .put("event_validity", "valid")
                .put("result", if (event.type == EventKind.MAKE) "make" else "miss")
                .put("event_score", event.confidence)
                .put("status", if (confirmed != null) "confirmed_shooter" else "ambiguous_shooter")
                .put("player_id", notes.firstOrNull { it.startsWith("threetwo:player_identity:") }?.substringAfterLast(':') ?: "")
            if (confirmed != null) {
                row.put("shooter_tracklet_id", track).put("shooter_identity_segments", segments)
                confirmed.getOrNull(3)?.toIntOrNull()?.let { row.put("release_end_frame", it) }
            } else {
                track?.let { row.put("top_candidate_track_id", it) }
                row.put("candidate_identity_segments", segments)
            }
            rows.put(row)
        }

        // Track exports in source pixels: people by tracked id, balls as detected.
        val timeline = analyzer.attributionTimeline()
        val people = File(output, "people.csv")
        val balls = File(output, "balls.csv")
        people.bufferedWriter().use { writer ->
            writer.appendLine("frame,local_track_id,x1,y1,x2,y2")
            for (record in timeline.frames) {
                val frame = record.frameIndex ?: continue
                record.persons.forEachIndexed { index, rect ->
                    val id = record.personTrackIds?.getOrNull(index) ?: return@forEachIndexed
                    writer.appendLine("$frame,$id,${rect.x * width},${rect.y * height},${(rect.x + rect.width) * width},${(rect.y + rect.height) * height}")
                }
            }
        }
        balls.bufferedWriter().use { writer ->
            writer.appendLine("frame,status,x1,y1,x2,y2")
            for (record in timeline.frames) {
                val frame = record.frameIndex ?: continue
                val ball = record.ball ?: continue
                writer.appendLine("$frame,detected,${ball.x * width},${ball.y * height},${(ball.x + ball.width) * width},${(ball.y + ball.height) * height}")
            }
        }
        val result = File(output, "result.json")
        result.writeText(
            JSONObject().put("commit", COMMIT).put("events", rows)
                .put("people_csv", people.absolutePath).put("balls_csv", balls.absolutePath).toString(),
        )
        return result.absolutePath
    }
}
