// Adapter: material icons (material-icons-core) under a renamed icon-cache class (see x1.a_2).
package w7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

object f_2 {
    @JvmField var a: c3.f_2? = null
    @JvmField var c: c3.f_2? = null
    @JvmField var d: c3.f_2? = null
    @JvmField var e: c3.f_2? = null
    /** add */
    @JvmStatic fun d(): c3.f_2 = c3.f_2(Icons.Filled.Add)
}
