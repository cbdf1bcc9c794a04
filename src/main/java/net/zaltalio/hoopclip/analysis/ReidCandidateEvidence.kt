/*
 * Pairs a tracklet with its candidate eligibility and its count of frames observed as holder.
 */
package net.zaltalio.hoopclip.analysis

data class ReidCandidateEvidence(
    val trackletId: Int,
    val candidateEligible: Boolean,
    val holderObservedFrames: Int,
)
