/*
 * Records evidence for an observed ball exit; the defaults describe an unsupported exit with no
 * frames and zero motion.
 */
package net.zaltalio.hoopclip.analysis

data class ObservedExitSupport(
    val supported: Boolean = false,
    val frames: List<Int> = emptyList(),
    val strongFrames: List<Int> = emptyList(),
    val durationSeconds: Double = 0.0,
    val netDescent: Double = 0.0,
    val upwardMotion: Double = 0.0
)
