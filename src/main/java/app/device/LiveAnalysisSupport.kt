package app.device

import android.app.ActivityManager
import android.content.Context

/**
 * Live analysis runs the detector on every recorded frame next to the encoder, which needs a device
 * that is not flagged as low-RAM and has at least eight CPU cores.
 */
fun isLiveAnalysisSupported(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    return activityManager != null && !activityManager.isLowRamDevice &&
        Runtime.getRuntime().availableProcessors() >= 8
}

fun supportsLiveAnalysis(context: Context): Boolean = isLiveAnalysisSupported(context)
