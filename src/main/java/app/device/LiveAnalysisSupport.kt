package app.device

import android.app.ActivityManager
import android.content.Context

/** Devices with less memory than this record without analysing at the same time. */
private const val LIVE_ANALYSIS_MIN_MEMORY_BYTES = 6L * 1024 * 1024 * 1024

/**
 * Live analysis runs the detector on every recorded frame next to the encoder, which needs a device
 * that is not flagged as low-RAM and has at least 6 GB of memory.
 */
fun isLiveAnalysisSupported(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        ?: return false
    if (activityManager.isLowRamDevice) return false
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo.totalMem >= LIVE_ANALYSIS_MIN_MEMORY_BYTES
}

fun supportsLiveAnalysis(context: Context): Boolean = isLiveAnalysisSupported(context)
