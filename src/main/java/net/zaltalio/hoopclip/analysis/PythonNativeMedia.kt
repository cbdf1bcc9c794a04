/*
 * Serves one video file's frames as raw BGR byte arrays, answers a few metadata queries, runs
 * OpenCV colour conversion and resizing on such arrays, and encodes RGB data with a lazily created
 * OSNet encoder. For each frame, readBgr picks one of two paths. A frame that shares its timestamp
 * with a neighbour is fetched by index through MediaMetadataRetriever. Any other frame is decoded
 * in sequence until matchesSeconds accepts it, and its pixels leave through FrameCaptured. Both
 * paths fill one byte-limited LRU cache. close releases the retriever, encoder and cache.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.LruCache
import imaging.AnalysisMutation
import imaging.CaptureFlow
import java.io.Closeable
import java.io.File
import kotlin.math.abs
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import app.analysis.VideoFrameAnalyzer

class PythonNativeMedia(
    private val context: Context,
    private val video: File,
    private val width: Int,
    private val height: Int,
    private val fps: Double,
    private val frameCount: Int,
    private val timestamps: DoubleArray = DoubleArray(frameCount) { it / fps },
    private val onProgress: (Double) -> Unit = {},
) : Closeable {
    // 从逐帧回调中抛出，用于中止解码并带回目标帧数据
    class FrameCaptured(val data: ByteArray) : RuntimeException(null, null, false, false)

    private val decoder = MediaMetadataRetriever().apply { setDataSource(video.absolutePath) }
    // The limit is counted in bytes through sizeOf. A 1920x1080 BGR frame takes 6,220,800 bytes,
    // so two such frames fit and a third evicts the least recently used one.
    private val cache = object : LruCache<Int, ByteArray>(16 * 1024 * 1024) {
        override fun sizeOf(key: Int, value: ByteArray): Int = value.size
    }
    // A frame counts as unique only if both its neighbours differ from it by at least 1e-6 s. The
    // first and last frames only check their single neighbour.
    private val uniqueTimestamp = BooleanArray(frameCount) { index ->
        (index == 0 || abs(timestamps[index - 1] - timestamps[index]) >= 0.000001) &&
            (index == frameCount - 1 || abs(timestamps[index + 1] - timestamps[index]) >= 0.000001)
    }
    private var encoder: TfliteOSNetEncoder? = null

    // Runs after the decoder, cache and uniqueTimestamp are set up, because Kotlin runs
    // initialisers in declaration order. A failed library load makes the constructor throw.
    init {
        Log.d("OpenCV/StaticHelper", "First attempt to load libs")
        Log.d("OpenCV/StaticHelper", "Trying to load library opencv_java4")
        try {
            System.loadLibrary("opencv_java4")
            Log.d("OpenCV/StaticHelper", "Library opencv_java4 loaded")
        } catch (e: UnsatisfiedLinkError) {
            Log.d("OpenCV/StaticHelper", "Cannot load library \"opencv_java4\"")
            e.printStackTrace()
            Log.d("OpenCV/StaticHelper", "First attempt to load libs fails")
            throw IllegalStateException("原生图像处理库加载失败")
        }
        Log.d("OpenCV/StaticHelper", "First attempt to load libs is OK")
        Core.getBuildInformation().split(System.getProperty("line.separator"))
            .dropLastWhile { it.isEmpty() }
            .forEach { Log.i("OpenCV/StaticHelper", it) }
    }

    // Keys other than these four throw IllegalStateException.
    fun metadata(key: Int): Double = when (key) {
        3 -> width.toDouble()
        4 -> height.toDouble()
        5 -> fps
        7 -> frameCount.toDouble()
        else -> error("Unsupported video metadata: $key")
    }

    fun readBgr(index: Int): ByteArray {
        trace("read $index begin")
        require(index in 0 until frameCount)
        // A cache hit returns the same array instance that was stored, so callers share it.
        cache.get(index)?.let { return it }
        val timestamp = timestamps[index]
        val cached = if (!uniqueTimestamp[index]) {
            decoder.getFrameAtIndex(
                index,
                MediaMetadataRetriever.BitmapParams().apply {
                    setPreferredConfig(Bitmap.Config.ARGB_8888)
                },
            )?.let { frame ->
                try {
                    bgr(frame)
                } finally {
                    frame.recycle()
                }
            } ?: error("无法读取第 ${index + 1} 帧")
        } else {
            try {
                // 时间戳唯一的帧：顺序解码直到到达目标时间
                VideoFrameAnalyzer.analyzeVideo(
                    video,
                    0,
                    timestamp,
                    { frameTime -> matchesSeconds(timestamp, frameTime) },
                ) { _, bitmap, _ ->
                    throw FrameCaptured(bgr(bitmap))
                }
                // Reached only if the decoding finishes without the callback throwing, which means
                // no frame matched.
                error("无法定位原始视频第 ${index + 1} 帧")
            } catch (frame: FrameCaptured) {
                trace("read $index decoded")
                frame.data
            }
        }
        cache.put(index, cached)
        return cached
    }

    fun convertColor(data: ByteArray, width: Int, height: Int, mode: Int): ByteArray =
        matOperation(data, width, height) { source, destination -> pairOperation(mode, source, destination) }

    fun resizeRgb(data: ByteArray, width: Int, height: Int, targetWidth: Int, targetHeight: Int): ByteArray =
        matOperation(data, width, height) { source, destination -> rangeOperation(targetWidth, targetHeight, source, destination) }

    fun encodeRgb(data: ByteArray): FloatArray {
        trace("OSNet load begin")
        // The encoder is created on first use and then reused until close.
        val current = encoder ?: TfliteOSNetEncoder.fromAsset(context).also { encoder = it }
        trace("OSNet inference begin")
        return current.encodePreparedRgb(data).also { trace("OSNet inference complete") }
    }

    private fun bgr(bitmap: Bitmap): ByteArray {
        // Mismatched dimensions throw here, before any pixel is copied.
        check(bitmap.width == width && bitmap.height == height) {
            "原始帧尺寸与检测坐标不一致: ${bitmap.width}x${bitmap.height}, $width x $height"
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val bgr = ByteArray(pixels.size * 3)
        pixels.forEachIndexed { offset, color ->
            val target = offset * 3
            // Android packs colours as ARGB, so the low byte is blue. For 0xFF112233 this writes
            // 0x33, 0x22, 0x11, which is B, G, R with alpha dropped.
            bgr[target] = color.toByte()
            bgr[target + 1] = (color shr 8).toByte()
            bgr[target + 2] = (color shr 16).toByte()
        }
        return bgr
    }

    private fun matOperation(
        data: ByteArray,
        width: Int,
        height: Int,
        operation: (Mat, Mat) -> Unit,
    ): ByteArray {
        // The data must hold exactly three bytes per pixel, row-major with height rows.
        require(data.size == width * height * 3)
        val source = Mat(height, width, CaptureFlow.CV_8UC3)
        val destination = Mat()
        return try {
            source.put(0, 0, data)
            operation(source, destination)
            // The output size follows whatever the operation produced. Resizing 640x480 to 320x240
            // with three-byte pixels gives 230,400 bytes.
            ByteArray((destination.total() * destination.elemSize()).toInt()).also { destination.get(0, 0, it) }
        } finally {
            // Both Mats are released even when the operation throws.
            source.release()
            destination.release()
        }
    }

    fun reportProgress(progress: Double) {
        // Clamps into the 0.91–0.96 band, so 0.5 reports 0.91 and 1.0 reports 0.96.
        onProgress(progress.coerceIn(0.91, 0.96))
    }

    private fun trace(message: String) {}

    companion object {
        /** Colour conversion of [convertColor]; only mode 40 (COLOR_BGR2HSV) is used. */
        @JvmStatic
        fun pairOperation(mode: Int, source: Mat, destination: Mat) {
            require(mode == 40)
            Imgproc.cvtColor(source, destination, mode)
        }

        /** Frame test of [readBgr]: stops at the frame within 1e-6 s of the target. */
        @JvmStatic
        fun matchesSeconds(timestamp: Double, frameTime: Double): Boolean {
            // Throws once decoding passes the target without a match.
            check(frameTime <= timestamp + 0.000001) { "目标原始帧未能解码" }
            // With a target of 2.0, a frame at 1.9667 returns false and decoding continues, while
            // a frame at 2.0000004 is accepted.
            return abs(frameTime - timestamp) <= 0.000001
        }

        /** Resize of [resizeRgb]. */
        @JvmStatic
        fun rangeOperation(targetWidth: Int, targetHeight: Int, source: Mat, destination: Mat) {
            Imgproc.resize(source, destination, AnalysisMutation(targetWidth, targetHeight))
        }
    }

    override fun close() {
        // The finally block still closes the encoder and clears the cache if releasing the
        // retriever throws.
        try {
            decoder.release()
        } finally {
            encoder?.close()
            encoder = null
            cache.evictAll()
        }
    }
}
