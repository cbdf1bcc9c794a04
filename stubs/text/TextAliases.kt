// Adapter names: TextStyle, SpanStyle and AnnotatedString.Builder under the names package `text` uses
// (adapters x3.g0_2, x3.z_2, x3.c_2).
package text

/**
 * An empty interface here, while Compose's TextStyle is a class with style properties.
 */
interface TextStyle


class SpanStyle(color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, defaults: Int) :
    x3.z_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
        baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, defaults)

class AnnotatedBuilder : x3.c_2() {
    fun append(text: String) = b(text)
    fun pushStyle(style: x3.z_2): Int = e(style)
    fun pop(index: Int) = d(index)
    fun toAnnotatedString(): x3.f_2 = f()
}
