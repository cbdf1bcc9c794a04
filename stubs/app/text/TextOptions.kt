// Adapter name: the boxed androidx.compose.ui.text.style.TextAlign under the name package `app.text` uses
// (i4.g_2 extends it).
package app.text

import androidx.compose.ui.text.style.TextAlign

open class TextOptions(@JvmField val a: Int) {
    /** The real TextAlign (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6). */
    fun toTextAlign(): TextAlign = TextAlign.values().getOrNull(a - 1) ?: TextAlign.Unspecified
}
