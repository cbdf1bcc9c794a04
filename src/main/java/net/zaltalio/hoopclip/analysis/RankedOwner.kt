/*
 * Records one track's candidacy as ball owner within a segment: a posterior alongside hand and
 * control distances, contact fractions and quality scores.
 */
package net.zaltalio.hoopclip.analysis

/**
 * Only posterior and the last two flags are var, so they can change after construction; every
 * other field is fixed once built.
 */
data class RankedOwner(
    val trackId: Int,
    val segmentId: Int,
    var posterior: Double,
    val handDistance: Double,
    val controlDistance: Double,
    val coreUpperBody: Boolean,
    val ballPersonScaleQuality: Double = 1.0,
    val exclusiveCoreSupportFrames: Int = 0,
    val excludedByExclusiveCore: Boolean = false,
    val onPersonShapeReliable: Boolean = true,
    val ballCenterShared: Boolean = false,
    val ballCenterCompetitorIds: List<Int> = emptyList(),
    val ballPersonContactFraction: Double = 0.0,
    val ballSharedContactFraction: Double = 0.0,
    val possessionObservationQuality: Double = 0.0,
    val personVisibilityQuality: Double = 0.0,
    val ballObservationQuality: Double = 0.0,
    val associationUniquenessQuality: Double = 0.0,
    var personMergeTakeoverUnverified: Boolean = false,
    var controlObserved: Boolean = true,
)
