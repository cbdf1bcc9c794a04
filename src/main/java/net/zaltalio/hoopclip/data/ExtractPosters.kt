/*
 * For each session, clears its video's marker and then extracts a poster.
 */
package net.zaltalio.hoopclip.data

import app.analysis.PosterCache
import app.analysis.VideoFrameAnalyzer

fun SessionRepository.extractPosters(loaded: List<CaptureSession>) {
    for (s in loaded) {
        val video = videoFile(s)
        // The marker is cleared before the existence check, so missing videos get cleared too.
        VideoFrameAnalyzer.clearMarker(video)
        val preview = PosterCache.cache
        if (!video.exists()) {
            continue
        }
        PosterCache.extractPoster(video)
    }
}
