package app.ui3

import app.analysis.PlayerViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.ShotEvent

/**
 * The block StartCaptureAction launches for 添加球员: runs the PlayerPortraitImporter function with the
 * captured arguments. The Java call site passes a null completion last.
 */
class PlayerPortraitImporter(
    private val repository: SessionRepository,
    private val playerName: String,
    private val event: ShotEvent,
    private val label: String?,
    private val viewModel: PlayerViewModel,
    private val file: File,
    private val startSeconds: Double,
    private val busyState: e2.g1_2<Boolean>,
    private val selectedState: e2.g1_2<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend {
            PlayerPortraitImporter(repository, playerName, event, label, viewModel, file, startSeconds, busyState, selectedState)
        }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
