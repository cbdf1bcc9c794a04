/*
 * A single Function1 class holding twelve behaviours picked by variant, each exposed as a shared
 * companion instance. Variants 4 to 9 read the end of the state's packed range and return a d4.g_2
 * pair. In that pair, a backward distance from the end goes in the first slot and a forward
 * distance in the second, or the result is null when no target offset exists. Variant 10 rebuilds
 * a ScrollPosition, and the other variants return Unit.
 */
package app.input

class TextLayoutRules(arity: Int, val variant: Int) : pa.k_2(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val unit = ba.n_2.a
        when (variant) {
            // Variants 0 to 3 ignore their argument entirely.
            0 -> return unit
            1 -> return unit
            2 -> return unit
            3 -> return unit
            4 -> {
                val state = p1 as w1.a0_2
                // low 32 bits of the packed range
                val end = (state.f and 0xffffffffL).toInt()
                // For an end of 10 and a preceding break at 7, this returns d4.g_2(3, 0).
                return d4.g_2(end - TextOffsets.precedingBreak(end, state.g.i), 0)
            }
            5 -> {
                val state = p1 as w1.a0_2
                val text = state.g.i
                val end = (state.f and 0xffffffffL).toInt()
                val next = TextOffsets.followingBreak(end, text)
                // A result of -1 means there is no following break, and the result is null.
                // Otherwise, an end of 10 with a break at 14 gives d4.g_2(0, 4).
                if (next != -1) {
                    return d4.g_2(0, next - (state.f and 0xffffffffL).toInt())
                }
                return null
            }
            6 -> {
                val state = p1 as w1.a0_2
                val number = state.d()
                if (number != null) {
                    return d4.g_2((state.f and 0xffffffffL).toInt() - number.toInt(), 0)
                }
                return null
            }
            7 -> {
                val state = p1 as w1.a0_2
                val number = state.c()
                if (number != null) {
                    return d4.g_2(0, number.toInt() - (state.f and 0xffffffffL).toInt())
                }
                return null
            }
            8 -> {
                val state = p1 as w1.a0_2
                val mapping = state.d
                val layout = state.c
                // Without a layout, the chain is skipped and the result is null. Otherwise, the
                // value x3.f0_2.e takes from state.f goes through mapping.b, then the layout's e
                // and h, then mapping.a.
                val number: Number? = if (layout != null) {
                    mapping.a(layout.h(layout.e(mapping.b(x3.f0_2.e(state.f)))))
                } else {
                    null
                }
                if (number != null) {
                    return d4.g_2((state.f and 0xffffffffL).toInt() - number.toInt(), 0)
                }
                return null
            }
            9 -> {
                val state = p1 as w1.a0_2
                val number = state.b()
                if (number != null) {
                    return d4.g_2(0, number.toInt() - (state.f and 0xffffffffL).toInt())
                }
                return null
            }
            10 -> {
                // restores a saved [offset, isVertical] pair
                val list = p1 as List<*>
                // A list with fewer than two entries, or with entries of other types, throws
                // instead of returning null.
                val orientation = if (list[1] as Boolean) i1.r0_2.Vertical else i1.r0_2.Horizontal
                val floatValue = list[0] as Float
                return ScrollPosition(orientation, floatValue)
            }
            else -> {
                val receiver = p1 as v3.i_2
                // Variant 11 and any higher number always end here, so p1 must then be a v3.i_2.
                receiver.b(v3.p_2.m, unit)
                return unit
            }
        }
    }

    /**
     * Every entry passes arity 1, and variants 0 to 11 each get exactly one instance.
     */
    companion object {
        @JvmField val WIDTH_MODE = TextLayoutRules(1, 0)
        @JvmField val HEIGHT_MODE = TextLayoutRules(1, 1)
        @JvmField val OFFSET_MODE = TextLayoutRules(1, 2)
        @JvmField val BOUNDS_MODE = TextLayoutRules(1, 3)
        @JvmField val CURSOR_MODE = TextLayoutRules(1, 4)
        @JvmField val SELECTION_MODE = TextLayoutRules(1, 5)
        @JvmField val COMPOSITION_MODE = TextLayoutRules(1, 6)
        @JvmField val SCROLL_MODE = TextLayoutRules(1, 7)
        @JvmField val LINE_MODE = TextLayoutRules(1, 8)
        @JvmField val WORD_MODE = TextLayoutRules(1, 9)
        @JvmField val CHAR_MODE = TextLayoutRules(1, 10)
        @JvmField val RANGE_MODE = TextLayoutRules(1, 11)
    }
}
