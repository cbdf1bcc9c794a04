// Adapter names: androidx.compose.ui.Modifier and Modifier.Companion under the names package `app.ui` uses (adapters q2.q_2, q2.n_2).
package app.ui

interface Modifier : androidx.compose.ui.Modifier
interface ModifierCompanion : androidx.compose.ui.Modifier {
    companion object {
        @JvmField val INSTANCE: q2.n_2 = q2.n_2.a
    }
}
