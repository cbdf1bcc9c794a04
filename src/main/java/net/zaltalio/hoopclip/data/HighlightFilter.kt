/*
 * Three filters for the highlight list; playerId lets callers read the id without matching on the
 * type.
 */
package net.zaltalio.hoopclip.data

/** 进球集锦浏览过滤器；仅 Player 带有球员 id。 */
sealed interface HighlightFilter {
    data object All : HighlightFilter
    data object Unassigned : HighlightFilter
    data class Player(val id: String) : HighlightFilter

    val playerId: String?
        get() = (this as? Player)?.id
}
