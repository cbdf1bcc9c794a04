// Adapter: the theme locals the review screens read under the names AppTypographyKt.LocalAppTypography (the
// colour scheme and typography of the theme as app.ui.content.AppTypography, with its card text styles) and
// AppColorsKt.LocalAppColors (the same local as app.ui.content.LocalTypography.key).
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import app.ui.content.AppColors
import app.ui.content.AppTypography
import app.ui.content.LocalTypography
import app.ui.content.l6_2
import app.ui.content.r0_2

object AppTypographyKt {
    @JvmField val LocalAppTypography: ProvidableCompositionLocal<AppTypography> =
        compositionLocalWithComputedDefaultOf {
            @Suppress("UNCHECKED_CAST")
            AppTypography((r0_2.a.real as CompositionLocal<ColorScheme>).currentValue,
                (l6_2.a.real as CompositionLocal<Typography>).currentValue)
        }
}

object AppColorsKt {
    @JvmField val LocalAppColors: ProvidableCompositionLocal<AppColors> = LocalTypography.key
}
