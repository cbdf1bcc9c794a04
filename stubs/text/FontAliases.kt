// Adapter names: FontWeight and FontFamily under the names package `text` uses (adapters c4.t_2, c4.m_2).
package text

interface Weight {
    companion object {
        @JvmField val DEFAULT: c4.t_2 = c4.t_2.W
    }
}
interface FontFamilyRef
