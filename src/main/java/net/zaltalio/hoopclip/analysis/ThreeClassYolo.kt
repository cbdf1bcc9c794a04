/*
 * Runs a three-label object detector (ball, human, rim) and a pose model on bitmaps, mapping their
 * raw outputs back to source-image pixel boxes. The detector path letterboxes the frame into a
 * reused input buffer, runs the model into a cached output array, decodes whichever of three
 * output layouts it finds, applies NMS unless the layout is end-to-end, and splits boxes by label.
 * The pose model loads only on the first pose call; its skeletons are matched to person boxes by
 * IoU to score arm position. detect, both pose methods and close each hold one lock, because the
 * input buffers, output arrays, scratch bitmaps and timing counters are shared across calls.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.Log
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * With enableDetector false the detector is never loaded, so isAvailable is false and detect
 * returns empty results sized to the image.
 */
class ThreeClassYolo(context: Context, enableDetector: Boolean = true) {
    /**
     * Per-model reusable buffers; each field is reallocated only when the needed size changes, and
     * there are separate instances so the detector and pose paths don't keep resizing each other's
     * arrays.
     */
    class LetterboxScratch {
        var bitmap: Bitmap? = null
        var floats: FloatArray? = null
        var pixels: IntArray? = null
        var source: IntArray? = null
        /**
         * Bitmap filtering smooths the scaled draw in letterbox.
         */
        val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)
    }

    private val appContext = context.applicationContext
    private val lock = Object()
    /**
     * Null when the detector is disabled or its asset fails to load; detect then short-circuits.
     */
    private val detectInterpreter: NeuralInferenceModel?
    private val detectInput: ByteBuffer?
    private val detectInputWidth: Int
    /**
     * Fall back to 960x544 when there is no model or its input shape is too short.
     */
    private val detectInputHeight: Int
    /**
     * Allocated on the first runDetect from the model's output shape and then reused, so each run
     * overwrites the previous result.
     */
    private var detectOutput: Array<Array<FloatArray>>? = null
    private var poseInterpreter: NeuralInferenceModel? = null
    private var poseInput: ByteBuffer? = null
    private var poseOutput: Array<Array<FloatArray>>? = null
    /**
     * Replaced by the model's input shape after a successful load; the pose input is always
     * square.
     */
    private var poseInputSize = 256
    /**
     * Set before loading so a failed load is not retried on every pose call.
     */
    private var poseLoadAttempted = false
    private val detectScratch = LetterboxScratch()
    private val poseScratch = LetterboxScratch()
    /**
     * These totals accumulate from construction and are never reset, so the logged values are
     * lifetime averages.
     */
    private var preprocessingNanos = 0L
    private var inferenceNanos = 0L
    private var timingFrames = 0

    init {
        // runCatching turns any load failure into a null buffer, which leaves the detector
        // disabled rather than throwing from the constructor.
        val detectBuffer = if (enableDetector) {
            runCatching {
                loadModel(context, DETECT_ASSET)
            }.getOrNull()
        } else null
        if (detectBuffer == null) {
            detectInterpreter = null
            detectInput = null
            detectInputWidth = 960
            detectInputHeight = 544
        } else {
            val interpreter = NeuralInferenceModel(
                appContext,
                DETECT_ASSET,
                detectBuffer,
                NeuralInferenceModel.Role.YOLO,
                4
            )
            detectInterpreter = interpreter
            val inputShape = interpreter.inputShape
            // Index 1 is read as height and index 2 as width; each falls back on its own, so a
            // 3-entry shape takes its height from the model but keeps width 960.
            detectInputHeight = if (inputShape.size >= 3) inputShape[1] else 544
            detectInputWidth = if (inputShape.size >= 4) inputShape[2] else 960
            // Three channels of 4-byte floats per pixel, e.g. 960*544*3*4 = 6,266,880 bytes;
            // native order matches the float view written in detectorLetterbox.
            detectInput = ByteBuffer.allocateDirect(detectInputWidth * detectInputHeight * 3 * 4)
                .order(ByteOrder.nativeOrder())
        }
    }

    val isAvailable: Boolean get() = detectInterpreter != null

    /**
     * try/finally closes the pose interpreter even if closing the detector throws.
     */
    fun close() { synchronized(lock) {
        try { detectInterpreter?.close() } finally { poseInterpreter?.close() }
        listOf(detectScratch, poseScratch).forEach {
            // Only bitmaps not already recycled are recycled.
            it.bitmap?.takeIf { candidate -> !candidate.isRecycled }?.recycle()
            it.bitmap = null
            it.pixels = null
            it.source = null
            it.floats = null
        }
        detectOutput = null
        poseOutput = null
    } }
    /**
     * Builds a [1][shape[1]][shape[2]] array, using 1 for missing dimensions and ignoring
     * shape[0]; e.g. [1, 300, 6] gives 300 rows of 6 floats.
     */
    private fun allocateOutput(shape: IntArray): Array<Array<FloatArray>> =
        arrayOf(Array(shape.getOrElse(1) { 1 }) { FloatArray(shape.getOrElse(2) { 1 }) })

    /**
     * Returns an empty result carrying the image size when no detector or input buffer exists.
     */
    fun detect(image: Bitmap): ThreeClassDetectionResult = synchronized(lock) {
        val model = detectInterpreter ?: return ThreeClassDetectionResult(
            emptyList(), emptyList(), emptyList(), image.width, image.height)
        val input = detectInput ?: return ThreeClassDetectionResult(
            emptyList(), emptyList(), emptyList(), image.width, image.height)
        val start = SystemClock.elapsedRealtimeNanos()
        detectorLetterbox(image, detectInputWidth, detectInputHeight, input, detectScratch)
        // Only the detector path feeds the timing counters.
        preprocessingNanos += SystemClock.elapsedRealtimeNanos() - start
        val inferenceStart = SystemClock.elapsedRealtimeNanos()
        val output = runDetect(model, input)
        inferenceNanos += SystemClock.elapsedRealtimeNanos() - inferenceStart
        // Every 150th frame logs average milliseconds: the nanosecond total is divided by the
        // frame count as a Long, then by 1e6.
        timingFrames++
        if (timingFrames % 150 == 0) Log.i(TAG,
            "timing frames=$timingFrames preprocessMs=${preprocessingNanos / timingFrames / 1e6} " +
            "inferenceMs=${inferenceNanos / timingFrames / 1e6}")
        val detection = output.let {
            // A low 0.05 score cutoff keeps weak candidates; the decoder's Boolean says whether
            // the layout was end-to-end.
            val decoded = decodeDetections(it, image.width, image.height, detectInputWidth, detectInputHeight, 0.05)
            // End-to-end outputs are already free of overlapping boxes; others still need NMS.
            val boxes = if (decoded.second) decoded.first else ThreetwoNMS.nms(decoded.first, 0.5)
            // Track and detection ids are positions in this frame's final list, so they are not
            // stable across frames.
            boxes.mapIndexed { index, box -> box.copy(localTrackId = index, detectionIndex = index) }
        }
        ThreeClassDetectionResult(
            detection.filter { it.label == "ball" }, detection.filter { it.label == "human" },
            detection.filter { it.label == "rim" }, image.width, image.height)
    }

    /**
     * Runs frames one at a time, each taking the lock separately; results stay independent because
     * boxes are copied out of the shared output array.
     */
    fun detectBatch(images: List<Bitmap>): List<ThreeClassDetectionResult> = images.map(::detect)

    /**
     * Runs pose once on the whole frame, then for each person box picks the skeleton with the
     * highest IoU; people matched below 0.20 IoU or with a weak chosen wrist are dropped. Results
     * keep the order of people.
     */
    fun poseEvidence(
        image: Bitmap,
        people: List<PixelBox>,
        center: Pair<Double, Double>?,
        frameIndex: Int
    ): List<PoseEvidence> = synchronized(lock) {
        loadPoseModelIfNeeded()
        val model = poseInterpreter ?: return emptyList()
        val input = poseInput ?: return emptyList()
        // A null center yields no evidence, but only after the pose model load has been attempted.
        center ?: return emptyList()
        letterbox(image, poseInputSize, poseInputSize, input, poseScratch)
        val poses = decodePoses(runPose(model, input), image.width, image.height)
        return people.mapNotNull { person ->
            val best = poses.maxByOrNull { pair -> ThreetwoMath.iou(pair.first, person) }
                ?: return@mapNotNull null
            if (ThreetwoMath.iou(best.first, person) < 0.20) return@mapNotNull null
            // A floor of 1 keeps the divisions by height finite for degenerate boxes.
            val height = maxOf(person.height, 1.0)
            val keypoints = best.second
            // Each keypoint is (x, y, confidence) in image pixels; indices 5 to 10 are read in the
            // pairs named below.
            val leftShoulder = keypoints[5]
            val rightShoulder = keypoints[6]
            val leftWrist = keypoints[9]
            val rightWrist = keypoints[10]
            val leftElbow = keypoints[7]
            val rightElbow = keypoints[8]
            // The side is picked once, by whichever of keypoints 9/10 is more confident.
            val useLeft = leftWrist[2] >= rightWrist[2]
            val wrist = if (useLeft) leftWrist else rightWrist
            if (wrist[2] < 0.20) return@mapNotNull null
            val shoulder = if (useLeft) leftShoulder else rightShoulder
            val elbow = if (useLeft) leftElbow else rightElbow
            // Image y grows downward, so a shoulder above the wrist gives a negative value that
            // clamps to 0. Example: shoulder y 300, wrist y 250, height 200 gives 0.25.
            val raised = if (shoulder[2] > 0.20) ThreetwoMath.clamp((shoulder[1] - wrist[1]) / height, 0.0, 1.0) else 0.0
            val extension = if (elbow[2] > 0.20) {
                val bodyScale = maxOf(
                    ThreetwoMath.hypot(shoulder[0] - elbow[0], shoulder[1] - elbow[1]) +
                        ThreetwoMath.hypot(elbow[0] - wrist[0], elbow[1] - wrist[1]),
                    1.0)
                // By the triangle inequality the ratio is at most 1. Example: shoulder (0,0), wrist
                // (0,100), elbow (0,50) gives 100/100 = 1. With the elbow at (100,0) it gives
                // 100/(100+141.4) ≈ 0.41.
                ThreetwoMath.clamp(ThreetwoMath.hypot(shoulder[0] - wrist[0], shoulder[1] - wrist[1]) / bodyScale, 0.0, 1.0)
            } else 0.0
            // Wrist distance from center is measured in person heights, e.g. a wrist 100 px from
            // center on a 200 px person gives 0.5.
            PoseEvidence(frameIndex, person.localTrackId, poseDistance(center, height, wrist), raised, extension, wrist[2])
        }
    }

    /**
     * Returns every decoded skeleton, largest box area first, with no center check or person
     * matching.
     */
    fun poseSkeletons(image: Bitmap): List<Pair<PixelBox, List<DoubleArray>>> = synchronized(lock) {
        loadPoseModelIfNeeded()
        val model = poseInterpreter ?: return emptyList()
        val input = poseInput ?: return emptyList()
        letterbox(image, poseInputSize, poseInputSize, input, poseScratch)
        decodePoses(runPose(model, input), image.width, image.height)
            .sortedByDescending { it.first.width * it.first.height }
    }

    private fun poseDistance(center: Pair<Double, Double>, height: Double, wrist: DoubleArray): Double =
        ThreetwoMath.hypot(wrist[0] - center.first, wrist[1] - center.second) / height

    /**
     * Callers hold the lock, so the attempt flag and the pose fields are set by one thread at a
     * time.
     */
    private fun loadPoseModelIfNeeded() {
        if (poseLoadAttempted) return
        poseLoadAttempted = true
        val poseBuffer = runCatching {
            loadModel(appContext, POSE_ASSET)
        }.getOrNull()
        if (poseBuffer == null) {
            poseInterpreter = null
            poseInput = null
            poseInputSize = 256
        } else {
            val interpreter = NeuralInferenceModel(
                appContext,
                POSE_ASSET,
                poseBuffer,
                NeuralInferenceModel.Role.POSE,
                4
            )
            poseInterpreter = interpreter
            val inputShape = interpreter.inputShape
            // Only index 1 sets the size; the width entry is not read.
            val size = if (inputShape.size >= 3) inputShape[1] else 256
            poseInputSize = size
            // For the default 256 this is 256*256*3*4 = 786,432 bytes.
            poseInput = ByteBuffer.allocateDirect(size * size * 3 * 4)
                .order(ByteOrder.nativeOrder())
        }
    }

    private fun runDetect(
        model: NeuralInferenceModel,
        input: ByteBuffer
    ): Array<Array<FloatArray>> {
        // The returned array is the cached one, so its contents change on the next run.
        val output = detectOutput ?: allocateOutput(model.outputShape).also { detectOutput = it }
        model.run(input, output)
        return output
    }

    private fun runPose(
        model: NeuralInferenceModel,
        input: ByteBuffer
    ): Array<Array<FloatArray>> {
        val output = poseOutput ?: allocateOutput(model.outputShape).also { poseOutput = it }
        model.run(input, output)
        return output
    }

    /**
     * Memory-maps just this asset's region of the package; openFd throws for compressed assets,
     * and the callers' runCatching turns that into a missing model.
     */
    private fun loadModel(context: Context, assetName: String): MappedByteBuffer =
        context.assets.openFd(assetName).use { descriptor ->
            val offset = descriptor.startOffset
            FileInputStream(descriptor.fileDescriptor).channel
                .map(FileChannel.MapMode.READ_ONLY, offset, descriptor.declaredLength)
        }

    /**
     * Chooses the decode layout from the output shape alone and returns the boxes plus whether
     * they are already free of overlaps.
     */
    private fun decodeDetections(
        output: Array<Array<FloatArray>>,
        imageWidth: Int,
        imageHeight: Int,
        inputWidth: Int,
        inputHeight: Int,
        threshold: Double
    ): Pair<MutableList<PixelBox>, Boolean> {
        val rows = output[0]
        val rowCount = rows.size
        // An empty output gives 0 columns, matches no branch, and yields an empty list.
        val columnCount = rows.firstOrNull()?.size ?: 0
        var alreadyNmsFree = false
        val result = mutableListOf<PixelBox>()
        when {
        // End-to-end layout: 300 rows of (x1, y1, x2, y2, score, class).
        rowCount == 300 && columnCount == 6 -> {
            // Signals detect to skip NMS for this layout.
            alreadyNmsFree = true
            for (row in rows) {
                val score = row[4].toDouble()
                // NaN or infinite scores are skipped, and here the score must be strictly above
                // the threshold.
                if (score.isFinite() && score > threshold) {
                    // The class value is rounded to the nearest integer and unknown ids are
                    // dropped; corners are used as given, with no minimum-size check.
                    label(kotlin.math.round(row[5].toDouble()).toInt())?.let { label ->
                        val topLeft = mapPoint(row[0].toDouble(), row[1].toDouble(), imageWidth, imageHeight, inputWidth, inputHeight)
                        val bottomRight = mapPoint(row[2].toDouble(), row[3].toDouble(), imageWidth, imageHeight, inputWidth, inputHeight)
                        result += PixelBox(0, topLeft.first, topLeft.second, bottomRight.first, bottomRight.second, score, label)
                    }
                }
            }
        }
        // Channel-major layout: each column is one candidate (cx, cy, w, h, class scores...).
        rowCount == 7 || rowCount < columnCount && rowCount <= 16 && columnCount > 100 -> {
            for (column in 0 until columnCount) {
                val cx = rows[0][column].toDouble()
                val cy = rows[1][column].toDouble()
                val width = rows[2][column].toDouble()
                val height = rows[3][column].toDouble()
                var score = rows[4][column].toDouble()
                var classId = 0
                // Compares at most three class scores in rows 4 to 6; with 7 rows klass runs over
                // 1 and 2, and ties keep the lower class.
                for (klass in 1 until minOf(3, rowCount - 4)) {
                    val value = rows[klass + 4][column].toDouble()
                    if (value > score) {
                        score = value
                        classId = klass
                    }
                }
                // Scores equal to the threshold are kept in this branch.
                if (score < threshold) continue
                val label = label(classId) ?: continue
                // mapBox returns null for boxes under 2 px, which are then skipped.
                mapBox(cx - width / 2.0, cy - height / 2.0, cx + width / 2.0, cy + height / 2.0,
                    imageWidth, imageHeight, inputWidth, inputHeight, score, label)
                    ?.let(result::add)
            }
        }
        // Row-major layout: each row is one candidate (cx, cy, w, h, class scores...).
        columnCount >= 7 -> {
            for (row in rows) {
                val cx = row[0].toDouble()
                val cy = row[1].toDouble()
                val width = row[2].toDouble()
                val height = row[3].toDouble()
                var score = row[4].toDouble()
                var classId = 0
                // As above, only the first three class scores are compared.
                for (klass in 1 until minOf(3, row.size - 4)) {
                    val value = row[klass + 4].toDouble()
                    if (value > score) {
                        score = value
                        classId = klass
                    }
                }
                if (score < threshold) continue
                val label = label(classId) ?: continue
                mapBox(cx - width / 2.0, cy - height / 2.0, cx + width / 2.0, cy + height / 2.0,
                    imageWidth, imageHeight, inputWidth, inputHeight, score, label)
                    ?.let(result::add)
            }
        }
        }
        return result to alreadyNmsFree
    }

    private fun decodePoses(
        output: Array<Array<FloatArray>>,
        imageWidth: Int,
        imageHeight: Int
    ): List<Pair<PixelBox, List<DoubleArray>>> {
        // Requires exactly 300 rows of at least 57 columns: 6 box columns plus 17*3 keypoint
        // values.
        val rows = output[0]
        if (rows.size != 300 || (rows.firstOrNull()?.size ?: 0) < 57) return emptyList()
        val result = mutableListOf<Pair<PixelBox, List<DoubleArray>>>()
        for (row in rows) {
            val score = row[4].toDouble()
            // Rows scoring below 0.20 are skipped; the class column is not read, and every box is
            // labelled human.
            if (score < 0.20) continue
            // Boxes under 2 px are dropped together with their keypoints.
            val box = mapBox(row[0].toDouble(), row[1].toDouble(), row[2].toDouble(), row[3].toDouble(),
                imageWidth, imageHeight, poseInputSize, poseInputSize, score, "human") ?: continue
            // 17 keypoints of (x, y, confidence) start at column 6.
            val keypoints = (0 until 17).map { index ->
                val px = row[6 + index * 3].toDouble()
                val py = row[7 + index * 3].toDouble()
                val confidence = row[8 + index * 3].toDouble()
                // Keypoints go through the same inverse letterbox and clamping as the boxes;
                // confidence passes through unchanged.
                val mapped = mapPoint(px, py, imageWidth, imageHeight, poseInputSize, poseInputSize)
                doubleArrayOf(mapped.first, mapped.second, confidence)
            }
            result += box to keypoints
        }
        return result
    }

    /**
     * Draws the frame scaled to fit and centered on a gray canvas, then writes interleaved RGB
     * floats in 0..1. Example: 1920x1080 into 256x256 gives scale 0.1333, a 256x144 image, left 0
     * and top 56.
     */
    private fun letterbox(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        output: ByteBuffer,
        scratch: LetterboxScratch
    ) {
        // The scratch bitmap is reused when its size matches; a new Canvas wraps it on each call.
        val canvas = scratch.bitmap?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { scratch.bitmap = it }
        val graphics = Canvas(canvas)
        graphics.drawColor(Color.rgb(114, 114, 114))
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        // At least 1 px on each side so very small scaled sizes still draw.
        val scaledWidth = maxOf(1f, bitmap.width * scale)
        val scaledHeight = maxOf(1f, bitmap.height * scale)
        val left = (width - scaledWidth) / 2f
        val top = (height - scaledHeight) / 2f
        graphics.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height),
            RectF(left, top, left + scaledWidth, top + scaledHeight), scratch.paint)

        output.rewind()
        val pixels = scratch.pixels?.takeIf { it.size == width * height }
            ?: IntArray(width * height).also { scratch.pixels = it }
        canvas.getPixels(pixels, 0, width, 0, 0, width, height)
        val floats = scratch.floats?.takeIf { it.size == width * height * 3 }
            ?: FloatArray(width * height * 3).also { scratch.floats = it }
        // Alpha is dropped; each pixel becomes three consecutive floats in R, G, B order.
        pixels.forEachIndexed { index, pixel ->
            floats[index * 3] = Color.red(pixel) / 255f
            floats[index * 3 + 1] = Color.green(pixel) / 255f
            floats[index * 3 + 2] = Color.blue(pixel) / 255f
        }
        output.rewind()
        // The float view starts at the buffer's current position, hence the rewind before it, and
        // the final rewind leaves the buffer at zero for the model to read.
        output.asFloatBuffer().put(floats)
        output.rewind()
    }

    /**
     * Copies the source pixels into a reusable array and hands the resizing and padding to
     * ThreetwoRaster.letterbox, which fills the float array; no Canvas or scratch bitmap is used
     * on this path.
     */
    private fun detectorLetterbox(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        output: ByteBuffer,
        scratch: LetterboxScratch
    ) {
        // Reallocated only when the frame size changes.
        val pixels = scratch.source?.takeIf { it.size == bitmap.width * bitmap.height }
            ?: IntArray(bitmap.width * bitmap.height).also { scratch.source = it }
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val floats = scratch.floats?.takeIf { it.size == width * height * 3 }
            ?: FloatArray(width * height * 3).also { scratch.floats = it }
        ThreetwoRaster.letterbox(pixels, bitmap.width, bitmap.height, width, height, floats)
        output.rewind()
        output.asFloatBuffer().put(floats)
        output.rewind()
    }

    /**
     * Sorting the corners lets inverted input still form a valid box; a box under 2 px wide or
     * tall maps to null, e.g. 1.5 px wide.
     */
    private fun mapBox(
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        imageWidth: Int,
        imageHeight: Int,
        inputWidth: Int,
        inputHeight: Int,
        score: Double,
        label: String
    ): PixelBox? {
        val startPoint = mapPoint(x1, y1, imageWidth, imageHeight, inputWidth, inputHeight)
        val endPoint = mapPoint(x2, y2, imageWidth, imageHeight, inputWidth, inputHeight)
        val left = minOf(startPoint.first, endPoint.first)
        val top = minOf(startPoint.second, endPoint.second)
        val right = maxOf(startPoint.first, endPoint.first)
        val bottom = maxOf(startPoint.second, endPoint.second)
        return if (right - left < 2.0 || bottom - top < 2.0) null else
            PixelBox(0, left, top, right, bottom, score, label)
    }

    /**
     * Undoes the letterbox for one point and clamps the result to the image bounds.
     */
    private fun mapPoint(
        x: Double,
        y: Double,
        imageWidth: Int,
        imageHeight: Int,
        inputWidth: Int,
        inputHeight: Int
    ): Pair<Double, Double> {
        var px = x
        var py = y
        // Normalized coordinates are scaled up to model input pixels first.
        if (maxOf(kotlin.math.abs(px), kotlin.math.abs(py)) <= 1.5) {
            px *= inputWidth
            py *= inputHeight
        }
        // The padding offset is subtracted and the geometry's scale divided out, mapping input
        // pixels back to source pixels.
        val geometry = ThreetwoLetterboxGeometry(imageWidth, imageHeight, inputWidth, inputHeight)
        return ThreetwoMath.clamp((px - geometry.left) / geometry.scaleX, 0.0, imageWidth.toDouble()) to
            ThreetwoMath.clamp((py - geometry.top) / geometry.scaleY, 0.0, imageHeight.toDouble())
    }

    /**
     * Any class id other than 0, 1 or 2 maps to null, and the decoders drop it.
     */
    private fun label(classId: Int): String? = when (classId) { 0 -> "ball"; 1 -> "human"; 2 -> "rim"; else -> null }

    companion object {
        private const val TAG = "ThreeClassYolo"
        /**
         * Paths are relative to the app's assets and are read with openFd in loadModel.
         */
        private const val DETECT_ASSET = "models/yolo26n_basketball_v1_e10_960x544_fp16.tflite"
        private const val POSE_ASSET = "models/yolo26n-pose_fp16.tflite"
    }
}
