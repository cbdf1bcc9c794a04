// Adapter name: androidx.compose.ui.unit.Density under the name package `ui.unit` uses (adapter j4.b_2).
package ui.unit

interface Metrics {
    /** Density.density */
    fun getScale(): Float
}
