// Adapter: material3 TopAppBar and TopAppBarColors as the app's renamed statics use them
// (i6_2 = TopAppBarColors: a container, b scrolledContainer, c navigationIcon, d title, e actionIcon colors).
package app.ui.content

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.Glue

class i6_2(@JvmField val real: TopAppBarColors) {
    @JvmField val a: Long = real.containerColor.value.toLong()
    @JvmField val b: Long = real.scrolledContainerColor.value.toLong()
    @JvmField val c: Long = real.navigationIconContentColor.value.toLong()
    @JvmField val d: Long = real.titleContentColor.value.toLong()
    @JvmField val e: Long = real.actionIconContentColor.value.toLong()

    /** copy(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor) */
    fun a(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long): i6_2 =
        i6_2(real.copy(containerColor = Glue.color(container), scrolledContainerColor = Glue.color(scrolledContainer),
            navigationIconContentColor = Glue.color(navigationIcon), titleContentColor = Glue.color(title),
            actionIconContentColor = Glue.color(actionIcon)))

    override fun equals(other: Any?) = other is i6_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

@OptIn(ExperimentalMaterial3Api::class)
object AppBars {
    /** TopAppBarDefaults.topAppBarColors() */
    @Composable @JvmStatic
    fun colors(): i6_2 = i6_2(TopAppBarDefaults.topAppBarColors())

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); null/0 take the defaults. */
    @Composable @JvmStatic
    fun topAppBar(title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
                  windowInsets: WindowInsets?, colors: i6_2?) {
        // Unlike TopAppBar, which uses every argument as given, a zero expandedHeight here takes
        // TopAppBarDefaults.TopAppBarExpandedHeight, and a null windowInsets or colors takes the
        // TopAppBarDefaults value.
        TopAppBar(
            title = Glue.content(title)!!,
            modifier = Glue.mod(modifier),
            navigationIcon = Glue.content(navigationIcon) ?: {},
            actions = Glue.scoped<androidx.compose.foundation.layout.RowScope>(actions) { l1.x0_2.a } ?: {},
            expandedHeight = if (expandedHeight == 0f) TopAppBarDefaults.TopAppBarExpandedHeight else Glue.dp(expandedHeight),
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors?.real ?: TopAppBarDefaults.topAppBarColors(),
        )
    }
}
