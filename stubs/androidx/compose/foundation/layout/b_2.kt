// Adapter: androidx.compose.foundation.layout.BoxScopeInstance under its renamed name (`a` is the
// instance; a(modifier, alignment) = align, b() = Modifier.matchParentSize()).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import l1.Glue

class b_2 private constructor(private val real: BoxScope) : BoxScope by real {
    fun a(modifier: Modifier?, alignment: Alignment): q2.q_2 = Glue.out(with(real) { Glue.mod(modifier).align(alignment) })
    fun b(): q2.q_2 = Glue.out(with(real) { Modifier.matchParentSize() })

    companion object {
        @JvmField val a: b_2 = b_2(l1.RealScopes.box())
    }
}
