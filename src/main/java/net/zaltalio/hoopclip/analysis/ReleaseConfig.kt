package net.zaltalio.hoopclip.analysis

/**
 * User-tunable release and make/miss guards.
 */
data class ReleaseConfig(
    var fps: Double = 30.0,
    var historySeconds: Double = 8.0,
    var evidenceWindowFrames: Int = 36,
    var minimumEvidenceFrames: Int = 5,
    var minimumEvidenceSpanFrames: Int = 11,
    var ownerScore: Double = 0.75,
    var ownerMargin: Double = 0.20,
    var temporalOwnerScore: Double = 0.55,
    var temporalOwnerMargin: Double = 0.30,
    var minimumViterbiFrames: Int = 9,
    var minimumViterbiLeadFrames: Int = 6,
    var missingBallHoldFrames: Int = 12,
    var reacquireFrames: Int = 15,
    var makeLookbackFrames: Int = 150,
    var maxSegmentGapFrames: Int = 12,
    var maxSegmentSpeedPx: Double = 80.0,
    var ownerSwitchPenalty: Double = 1.15,
    var maxReleaseBeforeFlightFrames: Int = 24,
    var maxReleaseAnchorSpeedPx: Double = 60.0,
    var maxSameFrameAnchorDistancePx: Double = 80.0,
    var maxEvidenceHandoffSpeedPx: Double = 30.0,
    var maxEvidenceHandoffGapFrames: Int = 18,
    var coreUpperBodyContainmentBonus: Double = 1.40,
    var exclusiveCoreObservationFrames: Int = 3,
    var continuityBonusBase: Double = 1.15,
    var continuityBonusMaximum: Double = 1.35,
    var continuityBonusFullFrames: Int = 15,
    var noncoreLargeWidthRatio: Double = 3.0,
    var noncoreLargeHeightRatio: Double = 2.4,
    var establishedHolderFrames: Int = 5,
    var takeoverConfirmFrames: Int = 2,
    var maximumContinuationGapFrames: Int = 48,
    // Defaults to the evidence-quality setting of the same name.
    var maximumOnPersonBallAspectRatio: Double =
        EvidenceQualityConfig().maximumOnPersonBallAspectRatio,
)
