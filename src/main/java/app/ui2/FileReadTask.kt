package app.ui2

import app.analysis.ThumbnailLoader
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** IO body of BitmapLoader: the video file's first frame as a thumbnail bitmap (null when it can't be read). */
class FileReadTask(
    private val file: File,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = ThumbnailLoader.getThumbnail(file, 0.0, 320)
}
