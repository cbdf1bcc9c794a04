/*
 * Gives the settings screens two Material icons under their own names. Each getter reads the icon
 * from Icons every time it is called.
 */
package app.ui4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the settings screens. */
object HoopCoachIcons {
    val PersonFill: ImageVector get() = Icons.Filled.Person
    val ChevronRight: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
