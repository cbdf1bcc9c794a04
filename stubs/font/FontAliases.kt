// Adapter names: FontFamily and the FontWeight constants under the names package `font` uses (adapters c4.m_2, c4.t_2).
package font

interface FontFamily

object FontWeights {
    @JvmField val Medium: c4.t_2 = c4.t_2.X
    @JvmField val Bold: c4.t_2 = c4.t_2.Z
}
