// Adapter: material3 NavigationBar and NavigationBarItem under the app's renamed names: j3_2 (a = NavigationBar,
// fields a = NavigationBarHeight, b = NavigationBarItemHorizontalPadding), NavigationBarItem.Item,
// ItemColorSet = NavigationBarItemColors, ItemColorDefaults.defaults = the ColorScheme's default item colors,
// ItemColorsLocal.key = LocalColorScheme, and AppTypography = the ColorScheme as its fields are read.
package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import l1.Glue

/** material3 ColorScheme under an invented name (the fields the navigation bar reads). */
open class AppTypography(@JvmField val real: ColorScheme) {
    @JvmField val primary: Long = real.primary.value.toLong()
    @JvmField val onPrimary: Long = real.onPrimary.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
}

class ItemColorSet(@JvmField val selectedIconColor: Long, @JvmField val selectedTextColor: Long,
                   @JvmField val selectedIndicatorColor: Long, @JvmField val unselectedIconColor: Long,
                   @JvmField val unselectedTextColor: Long, @JvmField val disabledIconColor: Long,
                   @JvmField val disabledTextColor: Long) {
    val real: NavigationBarItemColors
        get() = NavigationBarItemColors(Glue.color(selectedIconColor), Glue.color(selectedTextColor),
            Glue.color(selectedIndicatorColor), Glue.color(unselectedIconColor), Glue.color(unselectedTextColor),
            Glue.color(disabledIconColor), Glue.color(disabledTextColor))

    companion object {
        @JvmStatic fun of(c: NavigationBarItemColors) = ItemColorSet(c.selectedIconColor.value.toLong(),
            c.selectedTextColor.value.toLong(), c.selectedIndicatorColor.value.toLong(), c.unselectedIconColor.value.toLong(),
            c.unselectedTextColor.value.toLong(), c.disabledIconColor.value.toLong(), c.disabledTextColor.value.toLong())
    }
}

object ItemColorDefaults {
    /** NavigationBarItemDefaults' colors of a ColorScheme. */
    @JvmStatic fun defaults(scheme: AppTypography): ItemColorSet = ItemColorSet.of(NavigationBarColorsLookup.defaults(scheme.real))
}

object ItemColorsLocal {
    /** LocalColorScheme; read through the Composer adapter its value is the app's ColorScheme adapter. */
    @JvmField val key = (r0_2.a as ThemeLocal).real
}

object NavigationBarItem {
    /**
     * NavigationBarItem(selected, onClick, icon, label, colors) in a NavigationBar's row. The call is R8's
     * specialisation with modifier, enabled, alwaysShowLabel and interactionSource at their defaults; the
     * values passed in their places are not read.
     */
    @Composable @JvmStatic
    fun Item(scope: Any, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean,
             label: Any?, alwaysShowLabel: Boolean, colors: ItemColorSet) {
        (scope as RowScope).NavigationBarItem(selected, onClick, Glue.content(icon)!!, label = Glue.content(label),
            colors = colors.real)
    }
}

object j3_2 {
    /** NavigationBarHeight */
    @JvmField val a: Float = 80f
    /** NavigationBarItemHorizontalPadding */
    @JvmField val b: Float = 8f

    /** NavigationBar(modifier, containerColor, contentColor (0 = contentColorFor), tonalElevation, windowInsets, content). */
    @Composable @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets?, content: Any) {
        val container = Glue.color(containerColor)
        NavigationBar(Glue.mod(modifier), container, if (contentColor == 0L) contentColorFor(container) else Glue.color(contentColor),
            Dp(tonalElevation), windowInsets ?: NavigationBarDefaults.windowInsets,
            Glue.scoped<RowScope>(content) { l1.x0_2.a }!!)
    }
}
