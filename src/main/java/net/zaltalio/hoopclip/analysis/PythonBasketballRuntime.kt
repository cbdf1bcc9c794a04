/*
 * Runs the Python basketball pipeline on a video and converts its JSON output into shot events and
 * track timelines. The analyze method writes the detection boxes to a temporary CSV and builds a
 * metadata JSON. It then calls the native_pipeline module's analyze function, handing it a
 * PythonNativeMedia provider. It reads the output file it gets back. The call order is fixed:
 * installPackage extracts the bundled package first, and Python is started only if it is not
 * already running.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import net.zaltalio.hoopclip.data.EventKind
import net.zaltalio.hoopclip.data.ShotEvent
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.security.MessageDigest
import java.util.UUID

object PythonBasketballRuntime {

    /**
     * Synchronized on the object, so concurrent analyses run one after another through the single
     * Python interpreter and package directory.
     */
    @Synchronized
    fun analyze(
        context: Context,
        video: File,
        frames: List<DetectedAnalysisFrame>,
        durationSeconds: Double,
        samplingFps: Double,
        modelProvenance: String,
        options: AnalysisRequest,
        releaseDetections: () -> Unit = {},
        onProgress: (Double) -> Unit = {},
    ): OfflineAnalysisResult {
        // An empty frame list fails here, because later steps read frames.first() and need a
        // non-empty timestamp array for frameTime.
        check(frames.isNotEmpty())
        val packageDirectory = installPackage(context)
        if (!Python.isStarted()) Python.start(AndroidPlatform(context.applicationContext))
        // The random run id gives each call its own CSV file name, and it is also stamped into
        // every event note as portrait_run.
        val runId = "E102_mobile_${UUID.randomUUID().toString().replace("-", "")}"
        val detections = File(packageDirectory, "native-input/$runId.csv")
        // The finally block deletes the CSV on success and on every exception, including a failed
        // require or check.
        try {
        detections.parentFile!!.mkdirs()
        BufferedWriter(OutputStreamWriter(FileOutputStream(detections), Charsets.UTF_8)).use { writer ->
            writer.appendLine("class_id,class_name,confidence,detection,frame,x1,x2,y1,y2")
            // Within one frame, the boxes of all three classes are merged and sorted by
            // detectionIndex, so rows keep the detector's original order. The list index 0 becomes
            // frame 1.
            frames.forEachIndexed { index, frame ->
                listOf(
                    Triple(0, "ball", frame.balls),
                    Triple(1, "person", frame.humans),
                    Triple(2, "rim", frame.rims),
                ).flatMap { (classId, className, boxes) ->
                    boxes.map { box -> Triple(classId, className, box) }
                }.sortedBy { it.third.detectionIndex }
                    .forEach { (classId, className, box) ->
                        require(box.detectionIndex >= 0) {
                            "\u539f\u59cb\u68c0\u6d4b\u5e8f\u53f7\u4e22\u5931"
                        }
                        // Frame numbers in the CSV are 1-based.
                        writer.appendLine(
                            "$classId,$className,${box.confidence},${box.detectionIndex}," +
                                "${index + 1},${box.x1},${box.x2},${box.y1},${box.y2}"
                        )
                    }
            }
        }
        val first = frames.first()
        // Only the first frame's size and crop go into the metadata, so every frame must match
        // them or the call fails.
        check(frames.all {
            it.imageWidth == first.imageWidth &&
                it.imageHeight == first.imageHeight &&
                it.crop == first.crop
        })
        val times = frames.map { it.time }.toDoubleArray()
        val certifiedDuration = durationSeconds
        val metadata = JSONObject().apply {
            put("run_id", runId)
            put("frames", frames.size)
            put("fps", samplingFps)
            put("width", first.imageWidth)
            put("height", first.imageHeight)
            put("timestamps", JSONArray(times.toList()))
            put("compact_result", true)
            put("crop_left", first.crop.left)
            put("crop_right", first.crop.right)
            // A null option falls back to a default: identity defaults to on, while event
            // re-identification and pose default to off.
            put("identity", options.enableIdentity ?: true)
            put("event_reid", options.enableEventReid ?: false)
            put("pose", options.enablePose ?: false)
            put("rebuild_tracking", options.rebuildTracking)
            put("model_provenance", modelProvenance)
        }
        // The detection data is already serialised to the CSV at this point, so the caller may
        // free it before the long Python run.
        releaseDetections()
        onProgress(0.91)
        val mediaProvider = PythonNativeMedia(
            context = context,
            video = video,
            width = first.imageWidth,
            height = first.imageHeight,
            fps = samplingFps,
            frameCount = times.size,
            timestamps = times,
            onProgress = onProgress,
        )
        // use closes the media provider once the Python call returns or throws. The call's result
        // is the path to the output JSON file.
        val outputPath = mediaProvider.use {
            Python.getInstance().getModule("native_pipeline").callAttr(
                "analyze",
                packageDirectory.absolutePath,
                video.absolutePath,
                detections.absolutePath,
                metadata.toString(),
                it,
            ).toString()
        }
        val output = JSONObject(File(outputPath).readText())
        onProgress(0.97)
        // Maps a 1-based frame number to its sampled timestamp, clamped to the available range.
        fun frameTime(frame: Int) = times[(frame - 1).coerceIn(0, times.lastIndex)]
        val events = buildList {
            val rows = output.getJSONArray("events")
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // Rows marked as duplicates are dropped entirely and produce no event.
                if (row.optString("event_validity") == "duplicate") continue
                // For example, with 40 sampled times, event_frame 1 maps to times[0], event_frame
                // 0 also clamps to times[0], and event_frame 55 clamps to times[39].
                val timestamp = frameTime(row.getInt("event_frame"))
                val confirmedShooter = row.optString("status") == "confirmed_shooter"
                // Confirmed shooters use their tracklet id, and ambiguous ones use the top
                // candidate. The value is -1 when the key is absent.
                val portraitTrack = row.optInt(
                    if (confirmedShooter) "shooter_tracklet_id" else "top_candidate_track_id",
                    -1,
                )
                // Segments are flattened as "tracklet,start,end" joined by "|", for example
                // "4,120,180|7,181,200". The result is empty when the array is missing.
                val identitySegments = row.optJSONArray(
                    if (confirmedShooter) "shooter_identity_segments" else "candidate_identity_segments"
                )?.let { array ->
                    (0 until array.length()).joinToString("|") { index ->
                        array.getJSONObject(index).let {
                            "${it.getInt("tracklet_id")},${it.getInt("start_frame")},${it.getInt("end_frame")}"
                        }
                    }
                }.orEmpty()
                // A blank value or the literal text "null" is treated as having no player.
                val player = row.optString("player_id").takeUnless { it.isBlank() || it == "null" }
                val note = buildString {
                    append(
                        if (confirmedShooter) "threetwo:confirmed_shooter:$portraitTrack:" +
                            "${row.optInt("release_end_frame", row.getInt("event_frame"))}"
                        else "threetwo:ambiguous_shooter"
                    )
                    if (player != null) append(";threetwo:player_identity:$player")
                    // Track ids of 0 or below, including the -1 default, add no identity or
                    // portrait-span fields.
                    if (portraitTrack > 0) append(";identity_track:$portraitTrack;portrait_spans:$identitySegments")
                    append(";portrait_run:$runId")
                    append(";python_commit:${output.getString("commit")}")
                }
                add(
                    ShotEvent(
                        tStart = (timestamp - 3.0).coerceAtLeast(0.0),
                        tEvent = timestamp,
                        tEnd = (timestamp + 0.5).coerceAtMost(durationSeconds),
                        type = if (row.getString("result") == "make") EventKind.MAKE else EventKind.ATTEMPT,
                        confidence = row.optDouble("event_score", 0.0),
                        notes = note,
                    )
                )
            }
        }
        // The CSV paths come from the Python output, and they are read against the same sampled
        // times and frame size that were sent in.
        val traces = TrackCsvTimeline.read(
            File(output.getString("people_csv")),
            File(output.getString("balls_csv")),
            times,
            first.imageWidth,
            first.imageHeight,
            runId,
        )
        onProgress(0.975)
        return OfflineAnalysisResult(certifiedDuration, events, traces)
        } finally {
            detections.delete()
        }
    }

    // Extracts the bundled Python package into a directory keyed by the manifest's SHA-256.
    private fun installPackage(context: Context): File {
        // The manifest's exact bytes decide the directory name, so a changed manifest extracts to
        // a fresh directory.
        val manifest = context.assets.open("package/mobile-manifest.json")
            .bufferedReader().use { it.readText() }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(manifest.toByteArray())
            .joinToString("") { "%02x".format(it) }
        val directory = File(context.filesDir, "basketball-python/$digest")
        // The manifest copy is written only after every file is extracted. A directory left by an
        // interrupted extraction therefore lacks it and is extracted again.
        if (File(directory, "mobile-manifest.json").exists()) return directory

        // Only the keys of the "files" object are used, each as an asset path relative to
        // package/. The values are ignored.
        val files = JSONObject(manifest).getJSONObject("files").keys()
        files.forEach { relative ->
            val target = File(directory, relative)
            target.parentFile!!.mkdirs()
            context.assets.open("package/$relative").use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        }
        File(directory, "mobile-manifest.json").writeText(manifest)
        return directory
    }
}
