// Adapter: a Color constant of the navigation bar under an invented name: defaultColor = Color.Unspecified
// (the packed 16L that the callers' takeOrElse checks turn into the default colour).
package app.graphics

object NavigationColors {
    @JvmField val defaultColor: Long = 16L
}
