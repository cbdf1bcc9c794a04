// Adapter name: FontWeight under the name package `app.text` uses (adapter c4.t_2).
package app.text

interface TextWeight {
    companion object {
        @JvmField val heading: c4.t_2 = c4.t_2.Y
    }
}
