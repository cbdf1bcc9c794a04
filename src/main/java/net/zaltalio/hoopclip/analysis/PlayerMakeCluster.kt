/*
 * Holds one player's make event ids, split into confirmed and candidate lists, plus a count.
 */
package net.zaltalio.hoopclip.analysis

data class PlayerMakeCluster(
    val playerId: String,
    val makeEventIds: List<Int>,
    val confirmedMakeEventIds: List<Int>,
    val candidateMakeEventIds: List<Int>,
    val makeCount: Int,
)
