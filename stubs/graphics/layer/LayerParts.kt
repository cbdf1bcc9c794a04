// Adapter: the pieces of Compose's window recomposer that ImportVideoContinuation case 3 names: the
// window's MotionDurationScale (its scale factor as state), the system animator duration scale as a
// flow, and the lifecycle observer it removes.
package graphics.layer

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias LifecycleWatcher = androidx.lifecycle.LifecycleObserver

/** A MotionDurationScale whose factor is the state [value]. */
class LayerHolder : MotionDurationScale {
    val value: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = value.floatValue
}

object ResultUtils {
    /** The system's animator duration scale, updated whenever the setting changes. */
    @JvmStatic
    fun lift(context: Context): StateFlow<Float> {
        val resolver = context.contentResolver
        val read = { Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) }
        val scale = MutableStateFlow(read())
        resolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
            false,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    scale.value = read()
                }
            },
        )
        return scale
    }
}
