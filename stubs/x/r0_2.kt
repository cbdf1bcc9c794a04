// Adapter: material icons (material-icons-core) under a renamed icon-cache class (see x1.a_2).
package x

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh

object r0_2 {
    @JvmField var b: c3.f_2? = null
    @JvmField var d: c3.f_2? = null
    /** info */
    @JvmStatic fun f(): c3.f_2 = c3.f_2(Icons.Filled.Info)
    /** play */
    @JvmStatic fun h(): c3.f_2 = c3.f_2(Icons.Filled.PlayArrow)
    /** refresh */
    @JvmStatic fun j(): c3.f_2 = c3.f_2(Icons.Filled.Refresh)
}

/** Icon cache fields only. */
object u0_2 {
    @JvmField var b: c3.f_2? = null
}
