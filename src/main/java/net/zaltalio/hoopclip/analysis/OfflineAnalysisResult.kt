/*
 * Packages one offline analysis run: the clip duration, its shot events and the timeline, plus
 * shooter crops and tracklet graphs, which both default to empty.
 */
package net.zaltalio.hoopclip.analysis

import net.zaltalio.hoopclip.data.ShotEvent

data class OfflineAnalysisResult(
    val duration: Double,
    val events: List<ShotEvent>,
    val timeline: AnalysisTimeline,
    val shooterCrops: List<ShooterCropSnapshot> = emptyList(),
    val trackletGraphs: Map<String, TrackletGraphResult> = emptyMap()
)
