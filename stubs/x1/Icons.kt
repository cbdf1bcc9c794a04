// Adapter: material icons (material-icons-core) under the renamed icon-cache classes: the getters hand
// out the real icons as c3.f_2; the mutable fields are the caches the app's own icon builders fill.
package x1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person

object a_2 {
    @JvmField var b: c3.f_2? = null
    @JvmField var f: c3.f_2? = null
    /** back */
    @JvmStatic fun d(): c3.f_2 = c3.f_2(Icons.AutoMirrored.Filled.ArrowBack)
    /** forward chevron */
    @JvmStatic fun e(): c3.f_2 = c3.f_2(Icons.Filled.KeyboardArrowRight)
    /** close */
    @JvmStatic fun f(): c3.f_2 = c3.f_2(Icons.Filled.Close)
    /** person placeholder */
    @JvmStatic fun g(): c3.f_2 = c3.f_2(Icons.Filled.Person)
}

object b_2 {
    @JvmField var b: c3.f_2? = null
    @JvmField var f: c3.f_2? = null
    /** collapse */
    @JvmStatic fun b(): c3.f_2 = c3.f_2(Icons.Filled.KeyboardArrowDown)
    /** expand */
    @JvmStatic fun c(): c3.f_2 = c3.f_2(Icons.Filled.KeyboardArrowUp)
}

object c_2 {
    @JvmField var b: c3.f_2? = null
    @JvmField var c: c3.f_2? = null
    @JvmField var d: c3.f_2? = null
    @JvmField var e: c3.f_2? = null
    @JvmField var f: c3.f_2? = null
    /** trailing chevron */
    @JvmStatic fun a(): c3.f_2 = c3.f_2(Icons.Filled.KeyboardArrowRight)
    /** list */
    @JvmStatic fun b(): c3.f_2 = c3.f_2(Icons.Filled.List)
}
