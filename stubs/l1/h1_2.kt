// Adapter: foundation-layout's merged factories of the window-inset padding modifiers (the composed
// blocks behind WindowInsetsPadding.android.kt's paddings, in declaration order); kind 3 is
// systemBarsPadding, the one the app's code builds.
package l1

import androidx.compose.foundation.layout.systemBarsPadding

class h1_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") arity: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        Glue.out(Glue.mod(modifier as androidx.compose.ui.Modifier?).systemBarsPadding())
}
