/*
 * Extracts a poster for one video file, but only when that file exists.
 */
package net.zaltalio.hoopclip.data

import app.analysis.PosterCache
import java.io.File

fun warmupPoster(video: File) {
    val preview = PosterCache.cache
    if (!video.exists()) {
        return
    }
    PosterCache.extractPoster(video)
}
