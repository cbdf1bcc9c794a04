package net.zaltalio.hoopclip.analysis

/**
 * Duration confirmation of a preflight holder, in frames at 30 fps (scaled to the video's fps):
 * the holder must own a flight segment on enough distinct frames, over a long enough span, within
 * the band before release, and lead the strongest rival by the margin. The defaults follow the
 * evidence gates of [ReleaseConfig].
 */
data class CanonicalHolderConfig(
    val preflightRecencyBandFrames: Int = 36,
    val durationConfirmObservedFrames: Int = 5,
    val durationConfirmSpanFrames: Int = 11,
    val durationConfirmMinimumMargin: Double = 0.20,
)
