package app.ui2

import android.graphics.BitmapFactory
import app.analysis.ThumbnailLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The file read behind BitmapLoader, run on the IO dispatcher: kind 0 decodes a poster image file,
 * any other kind takes the first frame of a video file as a 320-wide thumbnail. Either is null when the
 * file gives no bitmap.
 */
class FileReadTask(
  private val file: File,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? =
    when (kind) {
      0 -> BitmapFactory.decodeFile(file.path)
      else -> ThumbnailLoader.getThumbnail(file, 0.0, 320)
    }
}
