package app.ui2

import app.analysis.PosterCache
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The IO part of BitmapLoader: a video's poster, the cached or saved one, else a frame taken from
 * the video (null when the file is gone or has no frame).
 */
class FileReadTask(private val file: File, @Suppress("unused") private val kind: Int) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? =
    PosterCache.loadPoster(file) ?: PosterCache.extractPoster(file)
}
