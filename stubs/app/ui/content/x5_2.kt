// Adapter: material3 TextFieldColors under its renamed name: its 43 colours in the real constructor's
// order (focused/unfocused/disabled/error text and container colours, cursor and error cursor, the
// selection colours in slot k, then indicator, leading/trailing icon, label, placeholder,
// supporting text, prefix and suffix colours), packed as longs; `real` is the real value.
package app.ui.content

import androidx.compose.material3.TextFieldColors
import l1.Glue

class x5_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: Long,
    @JvmField val k: w1.j0_2,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: Long,
    @JvmField val q: Long,
    @JvmField val r: Long,
    @JvmField val s: Long,
    @JvmField val t: Long,
    @JvmField val u: Long,
    @JvmField val v: Long,
    @JvmField val w: Long,
    @JvmField val x: Long,
    @JvmField val y: Long,
    @JvmField val z: Long,
    @JvmField val A: Long,
    @JvmField val B: Long,
    @JvmField val C: Long,
    @JvmField val D: Long,
    @JvmField val E: Long,
    @JvmField val F: Long,
    @JvmField val G: Long,
    @JvmField val H: Long,
    @JvmField val I: Long,
    @JvmField val J: Long,
    @JvmField val K: Long,
    @JvmField val L: Long,
    @JvmField val M: Long,
    @JvmField val N: Long,
    @JvmField val O: Long,
    @JvmField val P: Long,
    @JvmField val Q: Long,
) {
    @JvmField val real = TextFieldColors(
        Glue.color(a), Glue.color(b), Glue.color(c), Glue.color(d), Glue.color(e), Glue.color(f),
        Glue.color(g), Glue.color(h), Glue.color(i), Glue.color(j), k.real, Glue.color(l),
        Glue.color(m), Glue.color(n), Glue.color(o), Glue.color(p), Glue.color(q), Glue.color(r),
        Glue.color(s), Glue.color(t), Glue.color(u), Glue.color(v), Glue.color(w), Glue.color(x),
        Glue.color(y), Glue.color(z), Glue.color(A), Glue.color(B), Glue.color(C), Glue.color(D),
        Glue.color(E), Glue.color(F), Glue.color(G), Glue.color(H), Glue.color(I), Glue.color(J),
        Glue.color(K), Glue.color(L), Glue.color(M), Glue.color(N), Glue.color(O), Glue.color(P),
        Glue.color(Q),
    )

    override fun equals(other: Any?) = other is x5_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
