// Adapter name: androidx.compose.ui.unit.Density under the name package `screen` uses (adapter j4.b_2).
package screen

interface ScreenDensity
