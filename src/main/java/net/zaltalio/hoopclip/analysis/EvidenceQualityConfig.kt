/*
 * Tuning for EvidenceQuality: occlusion settings, association margin scaling and ball-to-person
 * scale.
 */
package net.zaltalio.hoopclip.analysis

data class EvidenceQualityConfig(
    val occlusion: PersonOcclusionConfig = PersonOcclusionConfig(),
    val associationMarginFull: Double = 0.55,
    val maximumOnPersonBallAspectRatio: Double = 1.6,
    val ballPersonScaleFullRatio: Double = 0.10
)
