// Adapter name: unit.TextUnitKt (sp) under the name package `app.units` uses (adapter q8.r_2).
package app.units

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = units.TextUnits.sp(value)
}
