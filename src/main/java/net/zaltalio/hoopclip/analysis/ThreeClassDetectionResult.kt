/*
 * Groups the ball, human and rim boxes with the frame's width and height.
 */
package net.zaltalio.hoopclip.analysis

data class ThreeClassDetectionResult(
    val balls: List<PixelBox>,
    val humans: List<PixelBox>,
    val rims: List<PixelBox>,
    val width: Int,
    val height: Int
)
