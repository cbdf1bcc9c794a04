package app.ui3

import app.analysis.VideoFrameExtractor
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The IO step of PlayerPortraitImporter: the video's frame at [seconds], sought exactly and up to
 * 1920 wide as the attribution pass reads its portraits; null when the file gives no frame.
 */
class FileSaveCoroutine(
    private val file: File,
    private val seconds: Double,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        VideoFrameExtractor(file, 1920, true).use { it.frameAt(seconds) }
}
