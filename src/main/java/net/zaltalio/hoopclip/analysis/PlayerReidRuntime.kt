package net.zaltalio.hoopclip.analysis

import android.content.Context

object PlayerReidRuntime {
    /**
     * Returns the bundled TFLite OSNet encoder unless both flags are off.
     */
    fun createEncoderIfEnabled(
        context: Context,
        enabled: Boolean = false,
        allowWithoutUserToggle: Boolean = true,
    ): AppearanceEncoder? {
        // With the default arguments an encoder is still created even though enabled is false.
        if (!allowWithoutUserToggle && !enabled) return null
        return TfliteOSNetEncoder.fromAsset(context, DEFAULT_ASSET)
    }

    private const val DEFAULT_ASSET = "models/osnet_x0_25_msmt17_fp16.tflite"
}
