/*
 * Imports a player's portrait. The file is read off the main thread, and a detected crop is saved
 * to the repository against the shot event. The busy flag and selection state are then updated.
 */
package app.ui3

import android.graphics.Bitmap
import app.camera.ProcessingTask
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zaltalio.hoopclip.analysis.PersonCrop
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.ShotEvent
import app.analysis.PlayerViewModel as SelectionStore

internal suspend fun PlayerPortraitImporter(
    repository: SessionRepository,
    playerName: String,
    event: ShotEvent,
    label: String?,
    onDone: SelectionStore,
    file: File,
    threshold: Double,
    busyState: e2.g1_2<Boolean>,
    selectedState: e2.g1_2<String?>
) {
    // Runs the FileSaveCoroutine block on the IO dispatcher. A null result skips the repository
    // step and clears the selection below.
    val crop = withContext(Dispatchers.IO, FileSaveCoroutine(file, threshold, null)) as Bitmap?
    if (crop != null) {
        val detection = withContext(Dispatchers.IO) { ProcessingTask(crop, 1).run() } as PersonCrop
        repository.addPlayer(playerName, detection.bitmap, event.id, detection.kind)
    }
    // Reset whether or not a crop was found.
    busyState.value = false
    if (label == null || crop == null) {
        selectedState.value = null
        return
    }
    onDone.queueSegment(label, true)
    selectedState.value = label
}
