// Adapter names: unit.TextUnitKt (sp) under the names package `units` uses (adapter q8.r_2).
package units

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = q8.r_2.v(value)
}

object CameraUtil {
    @JvmStatic fun sp(value: Int): Long = q8.r_2.v(value)
}
