package net.zaltalio.hoopclip.analysis

/**
 * Fields added later default to null, so older constructions still compile.
 */
data class AnalysisFrameRecord(
    val time: Double,
    val ball: CodableRect?,
    val persons: List<CodableRect>,
    /** Индексы треков игроков, параллельные [persons]. */
    val personTrackIds: List<Int>? = null,
    /** Индекс кадра. */
    val frameIndex: Int? = null,
    /** Идентификатор прогона portrait. */
    val portraitRunId: String? = null,
)
