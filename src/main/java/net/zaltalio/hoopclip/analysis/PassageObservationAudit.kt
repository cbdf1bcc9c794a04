/*
 * Accumulates observation frames and IDs, plus rejected and conflict frames; each instance creates
 * its own empty mutable lists.
 */
package net.zaltalio.hoopclip.analysis

data class PassageObservationAudit(
    val observationFrames: MutableList<Int> = mutableListOf(),
    val observationIDs: MutableList<String> = mutableListOf(),
    val rejectedTrackFrames: MutableList<Int> = mutableListOf(),
    val conflictFrames: MutableList<Int> = mutableListOf()
)
