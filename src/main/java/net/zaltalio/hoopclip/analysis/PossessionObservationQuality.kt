/*
 * Immutable record of quality scores, contact fractions, and the ids of competing tracks.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Holds values only; it checks no range and no consistency between fields.
 */
data class PossessionObservationQuality(
    val personVisibilityQuality: Double,
    val ballObservationQuality: Double,
    val associationUniquenessQuality: Double,
    val ballPersonContactFraction: Double,
    val ballSharedContactFraction: Double,
    val ballCenterShared: Boolean,
    val ballCenterCompetitorIds: List<Int>,
    val holderLocalVisibilityQuality: Double,
    val possessionObservationQuality: Double,
)
