// Adapter: androidx.compose.ui.text.SpanStyle, made with the constructor's defaults mask (bit n set: argument n
// left out); text.SpanStyle names the same class.
package x3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit

open class z_2(color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, defaults: Int) {
    /**
     * This stub drops fontStyle, fontSynthesis, baselineShift, textGeometricTransform, localeList,
     * textDecoration and shadow, leaving them null, whereas the real SpanStyle applies each one.
     */
    @JvmField val real: SpanStyle = SpanStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else x2.t_2.color(color),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else units.TextUnits.unpack(fontSize),
        fontWeight = if (defaults and 4 != 0) null else c4.t_2.unwrap(fontWeight),
        fontFamily = if (defaults and 0x20 != 0) null else c4.m_2.unwrap(fontFamily),
        fontFeatureSettings = if (defaults and 0x40 != 0) null else fontFeatureSettings,
        letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else units.TextUnits.unpack(letterSpacing),
        background = if (defaults and 0x800 != 0) Color.Unspecified else x2.t_2.color(background))
}
