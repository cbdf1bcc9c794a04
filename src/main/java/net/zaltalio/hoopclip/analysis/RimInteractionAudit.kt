/*
 * Records the result of a rim interaction check: contact, observation and strong-exit frames, stop
 * reason and optional deadline frame.
 */
package net.zaltalio.hoopclip.analysis

/**
 * A default-constructed audit reports status "unavailable" with empty lists, an empty stop reason
 * and a null deadline.
 */
data class RimInteractionAudit(
    val status: String = "unavailable",
    val contactFrames: List<Int> = emptyList(),
    val observationFrames: List<Int> = emptyList(),
    val observationIDs: List<String> = emptyList(),
    val stopReason: String = "",
    val deadlineFrame: Int? = null,
    val strongExitFrames: List<Int> = emptyList(),
)
