package net.zaltalio.hoopclip.analysis

// ── Entity 选择 ───────────────────────────────────────────────────────────────

/** 窗口级 Entity 归属。 */
data class WindowOwner(
    val trackId: Int,
    val evidenceFrames: Int,
    val evidenceSpanFrames: Int,
    val ownerScore: Double,
    val ownerMargin: Double,
    val viterbiFrames: Int,
    val lastEvidenceFrame: Int,
)
