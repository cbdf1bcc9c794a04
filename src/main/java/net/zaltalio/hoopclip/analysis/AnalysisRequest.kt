/*
 * Carries the settings for one analysis run as an immutable value; every field has a default, and
 * five of them default to null.
 */
package net.zaltalio.hoopclip.analysis

import java.io.File

data class AnalysisRequest(
    val maxFrames: Int? = null,
    val renderEventClips: Boolean = true,
    val rebuildDetections: Boolean = false,
    val rebuildTracking: Boolean = false,
    val annotatedDirectory: File? = null,
    val enablePose: Boolean? = null,
    val enableEventReid: Boolean? = null,
    val enableIdentity: Boolean? = null,
)
