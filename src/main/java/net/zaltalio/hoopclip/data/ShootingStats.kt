/*
 * Holds made and attempted counts and formats them as a ratio and a percentage.
 */
package net.zaltalio.hoopclip.data

data class ShootingStats(
    val makes: Int,
    val attempts: Int,
) {
    /**
     * Zero attempts shows a dash. Ties round to even, so 1 of 8 (12.5) shows 12%.
     */
    val percentageLabel: String
        get() = if (attempts <= 0) {
            "—"
        } else {
            "${kotlin.math.round((makes.toDouble() / attempts) * 100).toInt()}%"
        }

    val ratioLabel: String
        get() = "$makes/$attempts"

}
