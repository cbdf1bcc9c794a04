package frames

import androidx.compose.runtime.ProduceStateScope
import app.analysis.ThumbnailLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.data.ShotEvent

/** A reel card's thumbnail: the video's frame at the make, 320 wide, decoded off the main thread. */
class FrameLoadTask(
  private val file: File,
  private val event: ShotEvent,
  @Suppress("UNUSED_PARAMETER") continuation: Any?,
  @Suppress("unused") private val kind: Int,
) : suspend (ProduceStateScope<Any?>) -> Unit {
  override suspend fun invoke(scope: ProduceStateScope<Any?>) {
    scope.value = withContext(Dispatchers.IO) { ThumbnailLoader.getThumbnail(file, event.tEvent, 320) }
  }
}
