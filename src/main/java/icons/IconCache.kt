package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.KeyboardArrowDown

/** Icons of the shot detail header, each built once. */
object IconCache {
    private val collapse by lazy { c3.f_2(Icons.Outlined.KeyboardArrowDown) }

    /** 收起: closes the shot detail and goes back to playing all. */
    @JvmStatic
    fun collapseIcon(): vector.ImageVector = collapse

    /** The previous-shot arrow, built by its first user. */
    @JvmField
    var cachedArrowLeft: vector.ImageVector? = null
}

/** The next-shot arrow. */
object NextIconCache {
    private val arrow by lazy {
        c3.f_2(Icons.AutoMirrored.Outlined.KeyboardArrowRight)
    }

    @JvmStatic
    fun arrowRight(): vector.ImageVector = arrow
}
