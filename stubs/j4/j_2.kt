// Adapter: the boxed androidx.compose.ui.unit.IntSize (a value class: a packed long); app.units/app.time
// MillisValue name it too.
package j4

class j_2(@JvmField val a: Long) : app.units.MillisValue(a) {
    override fun equals(other: Any?): Boolean = other is j_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
}
