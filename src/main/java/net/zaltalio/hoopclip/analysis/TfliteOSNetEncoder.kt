/*
 * Turns a box in a bitmap into an appearance vector by running a model on one 256x128 RGB float
 * tensor. fromAsset memory-maps the model file, and init sizes the output buffer from the model's
 * output shape. encode clamps, crops and resizes the region, standardizes each channel, runs
 * inference and passes the result to PlayerIdentity.normalize; encodePreparedRgb takes ready-made
 * bytes and returns the raw output. Both methods reuse the same buffers, so one instance must not
 * run two encodes at once.
 */
package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.roundToInt

class TfliteOSNetEncoder private constructor(private val interpreter: NeuralInferenceModel) : AppearanceEncoder {
    /**
     * One 256x128 image with 3 float channels of 4 bytes each, in native byte order for the
     * interpreter.
     */
    private val input = ByteBuffer.allocateDirect(1 * 256 * 128 * 3 * 4).order(ByteOrder.nativeOrder())
    private val output: ByteBuffer
    private val outputCount: Int
    private val pixels = IntArray(128 * 256)

    init {
        val shape = interpreter.getOutputShape()
        // The output length is the product of all dimensions; for example, a shape of [1, 512]
        // would give 512 floats.
        outputCount = shape.fold(1) { acc, dim -> acc * dim }
        // max keeps the allocation from going negative; encode returns null when the count is not
        // positive.
        output = ByteBuffer.allocateDirect(max(0, outputCount) * 4).order(ByteOrder.nativeOrder())
    }

    companion object {
        fun fromAsset(context: Context, assetPath: String = "models/osnet_x0_25_msmt17_fp16.tflite"): TfliteOSNetEncoder {
            val fd = context.assets.openFd(assetPath)
            val model =
                fd.createInputStream()
                    .channel
                    .use { channel -> channel.map(FileChannel.MapMode.READ_ONLY, fd.startOffset, fd.declaredLength) }
            fd.close()
            return TfliteOSNetEncoder(
                NeuralInferenceModel(
                    context.applicationContext,
                    assetPath,
                    model,
                    NeuralInferenceModel.Role.OSNET,
                    4,
                )
            )
        }
    }

    override fun close() {
        interpreter.close()
    }

    override fun encode(bitmap: Bitmap, box: PixelBox): FloatArray? {
        val x1 = box.x1.roundToInt().coerceIn(0, bitmap.width)
        val y1 = box.y1.roundToInt().coerceIn(0, bitmap.height)
        val x2 = box.x2.roundToInt().coerceIn(0, bitmap.width)
        val y2 = box.y2.roundToInt().coerceIn(0, bitmap.height)
        val cropWidth = x2 - x1
        val cropHeight = y2 - y1
        // Clamping can leave a box empty, inverted or smaller than 8x16, and such boxes yield
        // null.
        if (cropWidth < 8 || cropHeight < 16) return null

        val crop = Bitmap.createBitmap(bitmap, x1, y1, cropWidth, cropHeight)
        val resized = Bitmap.createScaledBitmap(crop, 128, 256, true)
        // createScaledBitmap can return its source when the sizes already match, so the crop is
        // recycled only when it is a separate bitmap.
        if (crop !== resized && crop !== bitmap && !crop.isRecycled) {
            crop.recycle()
        }

        input.rewind()
        resized.getPixels(pixels, 0, 128, 0, 0, 128, 256)
        for (color in pixels) {
            val red = Color.red(color) / 255f
            val green = Color.green(color) / 255f
            val blue = Color.blue(color) / 255f
            // Pixels are written row by row in RGB order, each scaled to 0..1 and then
            // standardized with that channel's mean and std.
            input.putFloat((red - 0.485f) / 0.229f)
            input.putFloat((green - 0.456f) / 0.224f)
            input.putFloat((blue - 0.406f) / 0.225f)
        }
        if (resized !== bitmap && !resized.isRecycled) resized.recycle()

        // Rewinds so the interpreter reads the tensor from its start.
        input.rewind()
        val size = outputCount
        if (size <= 0) return null
        output.rewind()
        interpreter.run(input, output)
        output.rewind()
        val values = FloatArray(size)
        for (i in values.indices) {
            values[i] = output.float
        }
        return PlayerIdentity.normalize(values)
    }

    fun encodePreparedRgb(rgb: ByteArray): FloatArray {
        // Expects pixels already sized 128x256 as interleaved RGB bytes; unlike encode, the result
        // is not normalized.
        require(rgb.size == 256 * 128 * 3)
        input.rewind()
        val mean = floatArrayOf(0.485f, 0.456f, 0.406f)
        val std = floatArrayOf(0.229f, 0.224f, 0.225f)
        rgb.forEachIndexed { idx, b ->
            val c = idx % 3
            // The mask turns the signed byte into 0..255.
            val v = (b.toInt() and 0xFF) / 255f
            input.putFloat((v - mean[c]) / std[c])
        }
        input.rewind()
        output.rewind()
        interpreter.run(input, output)
        output.rewind()
        val values = FloatArray(outputCount)
        for (i in values.indices) values[i] = output.float
        return values
    }
}
