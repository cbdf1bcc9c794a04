// Adapter: androidx.compose.ui.text.AnnotatedString.Builder (b = append, e = pushStyle, d = pop(index),
// f = toAnnotatedString); text.AnnotatedBuilder names the same builder.
package x3

import androidx.compose.ui.text.AnnotatedString

open class c_2 {
    @JvmField val real: AnnotatedString.Builder = AnnotatedString.Builder()

    /** append(text) */
    fun b(text: String) = real.append(text)
    /** pushStyle(style) */
    fun e(style: z_2): Int = real.pushStyle(style.real)
    /** pop(index) */
    fun d(index: Int) = real.pop(index)
    /** toAnnotatedString() */
    fun f(): f_2 = f_2(real.toAnnotatedString())
}
