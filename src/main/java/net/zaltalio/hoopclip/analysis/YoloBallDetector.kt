/*
 * Runs a memory-mapped TFLite detector and turns each output row of corners, confidence and class
 * id into a normalized box, picking one ball or listing people. Every call scales the bitmap into
 * a 640×640 RGB float buffer, runs the interpreter, then filters rows through boxFromRow. Both
 * detect methods share one input and one output buffer, which each call overwrites. If the model
 * fails to load, both return nothing.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.abs
import org.tensorflow.lite.Interpreter

/**
 * TFLite YOLO 篮球检测器（自训 hoopshot 模型 / COCO 类别，含 people）。
 */
class YoloBallDetector(context: Context) : BallDetector {

    companion object {
        private const val MODEL_ASSET = "models/hoopshot.tflite"
        private const val INPUT_SIZE = 640
        /** 已导出 NMS 的 TFLite 输出：[1, 300, 6] → xyxy, conf, class_id */
        private const val CUSTOM_BALL_CLASS = 0
        private const val CUSTOM_PERSON_CLASS = 2
        private const val COCO_SPORTS_BALL_CLASS = 32

        private fun isBallClass(classId: Int) =
            classId == CUSTOM_BALL_CLASS || classId == COCO_SPORTS_BALL_CLASS

        private fun isPersonClass(classId: Int) =
            classId == CUSTOM_PERSON_CLASS
    }

    private val interpreter: Interpreter?
    private val inputBuffer: ByteBuffer?
    private val outputBuffer: Array<Array<FloatArray>>

    override fun isModelLoaded(): Boolean = interpreter != null

    init {
        // Any failure while loading, errors included, leaves the detector unloaded instead of
        // throwing from the constructor.
        val model = try {
            loadModel(context)
        } catch (_: Throwable) {
            null
        }
        if (model == null) {
            interpreter = null
            inputBuffer = null
            outputBuffer = emptyArray()
        } else {
            val interp = Interpreter(model, Interpreter.Options().apply { setNumThreads(4) })
            interpreter = interp
            // 640*640*3 floats of 4 bytes each is 4,915,200 bytes.
            inputBuffer = ByteBuffer.allocateDirect(1 * INPUT_SIZE * INPUT_SIZE * 3 * 4)
                .order(ByteOrder.nativeOrder())
            val outShape = interp.getOutputTensor(0).shape()
            // Row count and row width come from the model; 300 and 6 apply only when the tensor
            // has too few dimensions.
            val numDets = if (outShape.size > 1) outShape[1] else 300
            val detSize = if (outShape.size > 2) outShape[2] else 6
            outputBuffer = arrayOf(Array(numDets) { FloatArray(detSize) })
        }
    }

    override fun detectBall(image: Bitmap, hoop: RectF, frameRoi: RectF?): DetectionBox? {
        val interp = interpreter ?: return null
        val inBuf = inputBuffer ?: return null

        prepareInput(image, inBuf)
        interp.run(inBuf, outputBuffer)

        val searchRoi = BallDetectorKt.ballSearchRegion(hoop, frameRoi)

        // A strict pass at conf 0.25 inside the hoop search region runs first; if it finds
        // nothing, the whole frame is searched at 0.12.
        return pickBest(outputBuffer[0], searchRoi, hoop, 0.25f)
            ?: pickBest(outputBuffer[0], RectF(0f, 0f, 1f, 1f), hoop, 0.12f)
    }

    /**
     * Keeps every person-class row at or above minConf, in output order, without choosing among or
     * merging boxes.
     */
    fun detectPeople(image: Bitmap, minConf: Float = 0.2f): List<RectF> {
        val interp = interpreter ?: return emptyList()
        val inBuf = inputBuffer ?: return emptyList()
        prepareInput(image, inBuf)
        interp.run(inBuf, outputBuffer)
        val result = mutableListOf<RectF>()
        for (det in outputBuffer[0]) {
            if (det.size < 6) continue
            val conf = det[4]
            if (conf < minConf) continue
            val cls = det[5].toInt()
            if (!isPersonClass(cls)) continue
            boxFromRow(det)?.let { result.add(it) }
        }
        return result
    }

    private fun loadModel(context: Context): MappedByteBuffer? =
        runCatching {
            context.assets.openFd(MODEL_ASSET).use { fd ->
                FileInputStream(fd.fileDescriptor).channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    fd.startOffset, fd.declaredLength,
                )
            }
        }.getOrNull()

    private fun pickBest(
        detections: Array<FloatArray>,
        searchRoi: RectF,
        hoop: RectF,
        minConf: Float,
    ): DetectionBox? {
        var best: DetectionBox? = null
        var bestScore = Double.NEGATIVE_INFINITY
        // Rows shorter than 6 values, below minConf, of a non-ball class, too small, or not
        // overlapping searchRoi are skipped; with none left the result is null.
        for (det in detections) {
            if (det.size < 6) continue
            val conf = det[4]
            if (conf < minConf) continue
            val cls = det[5].toInt()
            if (!isBallClass(cls)) continue
            val box = boxFromRow(det) ?: continue
            if (!RectF.intersects(searchRoi, box)) continue
            val candidate = DetectionBox("ball", box, conf.toDouble())
            val score = BallDetectionHelpers.scoreCandidate(candidate, hoop)
            // Strictly greater, so on a tie the earlier row wins.
            if (score > bestScore) {
                bestScore = score
                best = candidate
            }
        }
        return best
    }

    private fun prepareInput(bitmap: Bitmap, inputBuffer: ByteBuffer) {
        val scaled = Bitmap.createScaledBitmap(bitmap, INPUT_SIZE, INPUT_SIZE, true)

        inputBuffer.rewind()
        val pixels = IntArray(INPUT_SIZE * INPUT_SIZE)
        scaled.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE)
        // createScaledBitmap can return the caller's bitmap when it is already 640×640; recycling
        // only a new copy leaves the caller's bitmap usable.
        if (scaled !== bitmap) scaled.recycle()

        for (px in pixels) {
            // Alpha is dropped and channels go out as R, G, B scaled to 0..1, pixel by pixel in
            // row-major order.
            val r = ((px shr 16) and 0xFF) / 255f
            val g = ((px shr 8) and 0xFF) / 255f
            val b = (px and 0xFF) / 255f
            inputBuffer.putFloat(r)
            inputBuffer.putFloat(g)
            inputBuffer.putFloat(b)
        }
        // Rewinds so the interpreter reads from position 0 instead of the end left by putFloat.
        inputBuffer.rewind()
    }

    private fun boxFromRow(det: FloatArray): RectF? {
        var x1 = det[0]
        var y1 = det[1]
        var x2 = det[2]
        var y2 = det[3]
        // Rows may hold normalized or pixel coordinates: any value above 1.5 means pixels, so
        // x1=320 becomes 0.5.
        val maxCoord = maxOf(maxOf(abs(x1), abs(y1)), maxOf(abs(x2), abs(y2)))
        // 像素坐标时归一化到 [0, 1]
        if (maxCoord > 1.5f) {
            x1 /= INPUT_SIZE; y1 /= INPUT_SIZE
            x2 /= INPUT_SIZE; y2 /= INPUT_SIZE
        }
        val left = minOf(x1, x2).coerceIn(0f, 1f)
        val top = minOf(y1, y2).coerceIn(0f, 1f)
        val right = maxOf(x1, x2).coerceIn(0f, 1f)
        val bottom = maxOf(y1, y2).coerceIn(0f, 1f)
        // Boxes under 0.004 wide or tall, about 2.6 of 640 pixels, are rejected.
        if (right - left < 0.004f || bottom - top < 0.004f) return null
        return RectF(left, top, right, bottom)
    }
}
