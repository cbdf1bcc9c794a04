// Adapter: material3 composables (Text, ProvideTextStyle, Icon, progress indicators) as the app's
// renamed statics call them: values carried as long/float/int/boxed adapters, with the default mask
// of the real function (bit n = n-th parameter of the real composable takes its default).
package app.ui.content

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import l1.Glue

object Material3 {
    private fun bit(mask: Int, n: Int) = mask and (1 shl n) != 0

    private fun textAlign(v: Any?): TextAlign? = when (val r = Glue.real<Any>(v)) {
        null -> null
        is TextAlign -> r
        is Int -> TextAlign.values().firstOrNull { it.hashCode() == r }
        else -> null
    }

    private fun overflow(v: Int): TextOverflow = when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    private fun strokeCap(v: Int): StrokeCap = when (v) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    private fun unitOr(mask: Int, n: Int, v: Long): TextUnit = if (bit(mask, n)) TextUnit.Unspecified else Glue.textUnit(v)
    private fun colorOr(mask: Int, n: Int, v: Long): Color = if (bit(mask, n)) Color.Unspecified else Glue.color(v)

    /** Text(String) or Text(AnnotatedString); bits as in the real Text (style is bit 16 or 17). */
    @Composable @JvmStatic
    fun text(text: Any, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
             letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
             minLines: Int, style: Any?, mask: Int) {
        val styleBit = if (text is AnnotatedString) 17 else 16
        val s: TextStyle = if (bit(mask, styleBit) || style == null) LocalTextStyle.current else Glue.real<TextStyle>(style)!!
        val m = Glue.mod(modifier)
        val c = colorOr(mask, 2, color)
        val size = unitOr(mask, 3, fontSize)
        val weight = if (bit(mask, 5)) null else c4.t_2.unwrap(fontWeight)
        val family = if (bit(mask, 6)) null else Glue.real<FontFamily>(fontFamily)
        val spacing = unitOr(mask, 7, letterSpacing)
        val align = if (bit(mask, 9)) null else textAlign(textAlign)
        val height = unitOr(mask, 10, lineHeight)
        val ov = if (bit(mask, 11)) TextOverflow.Clip else overflow(overflow)
        val wrap = bit(mask, 12) || softWrap
        val max = if (bit(mask, 13)) Int.MAX_VALUE else maxLines
        val min = if (bit(mask, 14)) 1 else minLines
        if (text is AnnotatedString) {
            Text(text, modifier = m, color = c, fontSize = size, fontWeight = weight, fontFamily = family, letterSpacing = spacing,
                textAlign = align, lineHeight = height, overflow = ov, softWrap = wrap, maxLines = max, minLines = min, style = s)
        } else {
            Text(text.toString(), modifier = m, color = c, fontSize = size, fontWeight = weight, fontFamily = family,
                letterSpacing = spacing, textAlign = align, lineHeight = height, overflow = ov, softWrap = wrap, maxLines = max,
                minLines = min, style = s)
        }
    }

    /** ProvideTextStyle(value, content). */
    @Composable @JvmStatic
    fun provideTextStyle(style: Any, content: Any) {
        ProvideTextStyle(Glue.real<TextStyle>(style)!!, Glue.content(content)!!)
    }

    /** Icon(imageVector or painter, contentDescription, modifier, tint); mask bit 2 = modifier, bit 3 = tint. */
    @Composable @JvmStatic
    fun icon(image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) {
        val m = if (bit(mask, 2)) Modifier else Glue.mod(modifier)
        val t = if (bit(mask, 3)) LocalContentColor.current else Glue.color(tint)
        // An ImageBitmap, which material3 Icon also accepts, falls to the error branch here.
        when (val r = Glue.real<Any>(image)) {
            is ImageVector -> Icon(r, contentDescription, m, t)
            is Painter -> Icon(r, contentDescription, m, t)
            else -> error("not an icon: $image")
        }
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); mask bits 0..4. */
    @Composable @JvmStatic
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, mask: Int) {
        CircularProgressIndicator(
            if (bit(mask, 0)) Modifier else Glue.mod(modifier),
            if (bit(mask, 1)) ProgressIndicatorDefaults.circularColor else Glue.color(color),
            if (bit(mask, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else Glue.dp(strokeWidth),
            if (bit(mask, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Glue.color(trackColor),
            if (bit(mask, 4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap(strokeCap),
        )
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize); zero values take the defaults. */
    @Composable @JvmStatic
    fun linear(progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
        LinearProgressIndicator(
            progress, Glue.mod(modifier),
            if (color == 0L) ProgressIndicatorDefaults.linearColor else Glue.color(color),
            if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Glue.color(trackColor),
            if (strokeCap == 0) ProgressIndicatorDefaults.LinearStrokeCap else strokeCap(strokeCap),
            if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else Glue.dp(gapSize),
        )
    }
}
