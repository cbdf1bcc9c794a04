/*
 * Pairs tracklet graph results with text notes, both in maps keyed by string.
 */
package net.zaltalio.hoopclip.analysis

internal data class IdentityPipelineUpdate(
    val graphs: Map<String, TrackletGraphResult>,
    val notes: Map<String, String>,
)
