// Adapter: material3 NavigationBar (j3_2.a), RowScope.NavigationBarItem (NavigationBarItem.Item),
// NavigationBarItemColors (ItemColorSet), NavigationBarItemDefaults.colors() (ItemColorDefaults.defaults),
// the colour scheme as the navigation code reads it (AppTypography, through ItemColorsLocal.key),
// and material3 Surface (t5_2.a). The calls pass parameters that take their default as zero values
// (null modifier, false enabled/alwaysShowLabel, 0L content colour) with the default mask dropped;
// the real defaults are used for those.
package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem as RealNavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.layout.NavigationBarScope
import l1.Glue

/** ColorScheme as the navigation code reads it (b2.p0_2 extends it); the review screens read their card text
 *  styles from it too (CardTitle = titleMedium, CardBody = bodyMedium of the theme's typography, which is
 *  material's default one in the app theme). */
open class AppTypography(@JvmField val real: ColorScheme, typography: Typography = DefaultTypography) {
    @JvmField val CardTitle: x3.g0_2 = x3.g0_2(typography.titleMedium)
    @JvmField val CardBody: x3.g0_2 = x3.g0_2(typography.bodyMedium)
    @JvmField val primary: Long = real.primary.value.toLong()
    @JvmField val onPrimary: Long = real.onPrimary.value.toLong()
    @JvmField val onSurface: Long = real.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val secondaryContainer: Long = real.secondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer: Long = real.onSecondaryContainer.value.toLong()
}

private val DefaultTypography = Typography()

object ItemColorsLocal {
    /** LocalColorScheme read as the AppTypography adapter. */
    @JvmField val key: ProvidableCompositionLocal<AppTypography> =
        compositionLocalWithComputedDefaultOf {
            @Suppress("UNCHECKED_CAST")
            p0_2((r0_2.a.real as CompositionLocal<ColorScheme>).currentValue)
        }
}

class ItemColorSet(
    @JvmField val selectedIconColor: Long,
    @JvmField val selectedTextColor: Long,
    @JvmField val selectedIndicatorColor: Long,
    @JvmField val unselectedIconColor: Long,
    @JvmField val unselectedTextColor: Long,
    @JvmField val disabledIconColor: Long,
    @JvmField val disabledTextColor: Long,
) {
    fun real(): NavigationBarItemColors = NavigationBarItemColors(
        Glue.color(selectedIconColor), Glue.color(selectedTextColor), Glue.color(selectedIndicatorColor),
        Glue.color(unselectedIconColor), Glue.color(unselectedTextColor), Glue.color(disabledIconColor),
        Glue.color(disabledTextColor),
    )
}

object ItemColorDefaults {
    /** NavigationBarItemDefaults.colors() of a colour scheme (the material3 navigation bar tokens). */
    @JvmStatic fun defaults(scheme: AppTypography): ItemColorSet {
        val disabled = scheme.real.onSurface.copy(alpha = 0.38f).value.toLong()
        return ItemColorSet(
            scheme.onSecondaryContainer, scheme.onSurface, scheme.secondaryContainer,
            scheme.onSurfaceVariant, scheme.onSurfaceVariant, disabled, disabled,
        )
    }
}

/** The composables behind the Java-shaped statics NavigationBarItem.Item, j3_2.a and t5_2.a. */
object NavigationBarImpl {
    @Composable @JvmStatic
    fun item(scope: NavigationBarScope, selected: Boolean, onClick: () -> Unit, icon: Any?, modifier: Modifier?,
             enabled: Boolean, label: Any?, alwaysShowLabel: Boolean, colors: ItemColorSet) {
        with(scope as RowScope) {
            RealNavigationBarItem(
                selected = selected, onClick = onClick, icon = Glue.content(icon)!!, modifier = Glue.mod(modifier),
                label = Glue.content(label), colors = colors.real(),
            )
        }
    }

    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content). */
    @Composable @JvmStatic
    fun navigationBar(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets,
          content: Any?) {
        val container = Glue.color(containerColor)
        @Suppress("UNCHECKED_CAST")
        val block = content as Function3<Any?, Any?, Any?, Any?>
        NavigationBar(
            modifier = Glue.mod(modifier), containerColor = container, contentColor = contentColorFor(container),
            tonalElevation = tonalElevation.dp, windowInsets = Glue.real<WindowInsets>(windowInsets)!!,
        ) {
            val scope = NavigationBarScope(this)
            val wrapped: (RowScope, androidx.compose.runtime.Composer, Int) -> Unit =
                { _, c, changed -> block.invoke(scope, Glue.wrap(c), changed) }
            @Suppress("UNCHECKED_CAST")
            (wrapped as @Composable RowScope.() -> Unit)(this)
        }
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content); bit n of
     *  `defaults` = n-th parameter takes its default. */
    @Composable @JvmStatic
    fun surface(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
          content: Any?, defaults: Int) {
        val c = Glue.color(color)
        Surface(
            modifier = Glue.mod(modifier), shape = Glue.real<Shape>(shape)!!, color = c,
            contentColor = if (defaults and 8 != 0) contentColorFor(c) else Glue.color(contentColor),
            tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            content = Glue.content(content)!!,
        )
    }
}
