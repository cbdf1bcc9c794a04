/*
 * Holds fitted x and y coefficients measured from originFrame, with the fit's RMSE, its inlier and
 * observation counts, and the frames kept as inliers.
 */
package net.zaltalio.hoopclip.analysis

data class ParabolaFit(
    val originFrame: Double,
    val x0: Double,
    val vx: Double,
    val ax: Double,
    val y0: Double,
    val vy: Double,
    val ay: Double,
    val rmse: Double,
    val inliers: Int,
    val observations: Int,
    val inlierRatio: Double,
    val inlierFrames: List<Int>
)
