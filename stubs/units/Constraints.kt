// Adapter name: the boxed androidx.compose.ui.unit.Constraints under the name package `units` uses (adapter j4.a_2),
// its packed value read as the field value.
package units

abstract class Constraints(@JvmField val value: Long)
