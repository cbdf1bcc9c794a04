// Adapter name: the boxed androidx.compose.ui.unit.Constraints under the name package `units` uses (adapter j4.a_2).
package units

interface Constraints {
    val value: Long
}
