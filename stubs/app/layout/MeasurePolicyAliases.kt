// Adapter name: androidx.compose.ui.layout.MeasurePolicy under the name package `app.layout` uses (adapter m3.f0_2).
package app.layout

interface LayoutPolicy : androidx.compose.ui.layout.MeasurePolicy
