// Adapter name: androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity) under the name package `platform` uses
// (adapter p3.g1_2).
package platform

object Locals {
    @JvmField val density = p3.g1_2.f
}
