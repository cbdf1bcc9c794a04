/*
 * Groups session players with portrait bytes and string assignments, both keyed by String.
 */
package net.zaltalio.hoopclip.analysis

import net.zaltalio.hoopclip.data.SessionPlayer

data class PlayerAttributionResult(
    val players: List<SessionPlayer>,
    val portraits: Map<String, ByteArray>,
    val assignments: Map<String, String>,
)
