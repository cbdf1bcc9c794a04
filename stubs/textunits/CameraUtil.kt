// Adapter name: unit.TextUnitKt (sp) under the name package `textunits` uses (adapter q8.r_2).
package textunits

object CameraUtil {
    @JvmStatic fun sp(value: Int): Long = units.TextUnits.sp(value)
}
