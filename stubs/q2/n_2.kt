// Adapter: androidx.compose.ui.Modifier.Companion (the empty Modifier) under its renamed names; `a` is the instance.
package q2

import androidx.compose.ui.Modifier

class n_2 private constructor() : q_2(Modifier), ui.ModifierCompanion, app.modifier.ModifierCompanion,
    modifier.EmptyModifier, app.ui.ModifierCompanion, modifiers.ModifierRoot {
    companion object {
        @JvmField val a: n_2 = n_2()
        @JvmField val INSTANCE: n_2 = a
    }
}
