// Adapter name: FontWeight under the name package `typography` uses (adapter c4.t_2).
package typography

interface TextWeight {
    companion object {
        @JvmField val STRONG: c4.t_2 = c4.t_2.Z
    }
}
