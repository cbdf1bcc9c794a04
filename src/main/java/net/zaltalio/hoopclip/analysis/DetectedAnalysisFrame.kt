/*
 * Groups one frame's time, image size, crop and detected ball, human and rim boxes.
 */
package net.zaltalio.hoopclip.analysis

data class DetectedAnalysisFrame(
    val time: Double,
    val imageWidth: Int,
    val imageHeight: Int,
    val crop: VideoCrop,
    val balls: List<PixelBox>,
    val humans: List<PixelBox>,
    val rims: List<PixelBox>,
)
