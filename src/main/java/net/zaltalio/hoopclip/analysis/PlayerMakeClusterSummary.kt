/*
 * Groups per-player make clusters with the make events that have no player; the unknown count is
 * derived from that list.
 */
package net.zaltalio.hoopclip.analysis

data class PlayerMakeClusterSummary(
    val enabled: Boolean,
    val source: String = "confirmed make shooters and make candidates",
    val players: List<PlayerMakeCluster>,
    val unknownMakeEventIds: List<Int>,
) {
    val unknownMakeCount: Int get() = unknownMakeEventIds.size
}
