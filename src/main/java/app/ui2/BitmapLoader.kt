/*
 * Compose produceState producer that reads a file on the IO dispatcher with a FileReadTask in the
 * mode given by kind and stores the result in the state scope; mode 0 wraps the result as a
 * PosterLoad.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader(
  private val file: File,
  private val kind: Int,
) : suspend (ProduceStateScope<Any?>) -> Unit {

  constructor(file: File, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) : this(file, kind)

  override suspend fun invoke(scope: ProduceStateScope<Any?>) {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException if the mode 0 read returns anything other than a
        // Bitmap.
        val bitmap = withContext(Dispatchers.IO, FileReadTask(file, 0)) as Bitmap
        scope.value = PosterLoad(bitmap, false)
      }
      1 -> {
        // Only load once
        if (scope.value != null) return
        scope.value = withContext(Dispatchers.IO, FileReadTask(file, 1))
      }
      else -> {
        scope.value = withContext(Dispatchers.IO, FileReadTask(file, 2))
      }
    }
  }
}
