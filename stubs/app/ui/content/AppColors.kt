// Adapter: material3's LocalTypography under the renamed name LocalTypography.key, read as AppColors:
// the real Typography with the text style TextSectionContent takes from it (primaryText = bodyMedium), and the
// caption colour the review screens read (Caption = onSurfaceVariant of the colour scheme).
package app.ui.content

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

open class AppColors(@JvmField val real: Typography, scheme: ColorScheme) {
    @JvmField val primaryText: x3.g0_2 = x3.g0_2(real.bodyMedium)
    @JvmField val Caption: Long = scheme.onSurfaceVariant.value.toLong()
}

object LocalTypography {
    @JvmField val key: ProvidableCompositionLocal<AppColors> =
        compositionLocalWithComputedDefaultOf {
            @Suppress("UNCHECKED_CAST")
            AppColors((l6_2.a.real as CompositionLocal<Typography>).currentValue,
                (r0_2.a.real as CompositionLocal<ColorScheme>).currentValue)
        }
}
