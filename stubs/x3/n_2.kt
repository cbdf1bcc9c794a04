// Adapter: material icons (material-icons-core) under a renamed icon-cache class (see x1.a_2): the mutable fields
// are the caches the app's own icon builders fill; e hands out the delete icon.
package x3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

object n_2 {
    @JvmField var a_3: c3.f_2? = null
    @JvmField var b: c3.f_2? = null
    @JvmField var f: c3.f_2? = null
    /** delete */
    @JvmStatic fun e(): c3.f_2 = c3.f_2(Icons.Filled.Delete)
}
