/*
 * Carries a make verdict: its status, score, crossing frame and the reasons behind it.
 */
package net.zaltalio.hoopclip.analysis

data class MakeConfirm(
    val status: String,
    val makeScore: Double,
    val crossingFrame: Int,
    val reasons: List<String>
)
