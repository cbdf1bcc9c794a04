package text

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete

/** Icons of the shot actions: delete, and the 修改归属 icon built by its first user. */
object AttributionIcons {
    private val delete by lazy { c3.f_2(Icons.Outlined.Delete) }

    @JvmStatic
    fun deleteIcon(): vector.ImageVector = delete

    @JvmField
    var attributionIcon: vector.ImageVector? = null
}
