// Adapter names: ComposeUiNode, its Companion, Constructor and setters under the names package `nodes` uses
// (adapters o3.j_2, o3.i_2, o3.n_2, o3.h_2).
package nodes

interface NodeSetter : Function2<Any?, Any?, Unit>
interface NodeFactory : Function0<Any?>

interface UiNode {
    companion object {
        @JvmField val companion: o3.i_2 = o3.i_2.INSTANCE
    }
}

object NodeSetters {
    @JvmField val factory: o3.n_2 = o3.i_2.b
    @JvmField val setMeasurePolicy: o3.h_2 = o3.i_2.e
    @JvmField val setLocals: o3.h_2 = o3.i_2.d
    @JvmField val setCompositeKey: o3.h_2 = o3.i_2.f
    @JvmField val setModifier: o3.h_2 = o3.i_2.c
}

object NodeOps {
    @JvmField val nodeFactory: o3.n_2 = o3.i_2.b
    @JvmField val setMeasurePolicy: o3.h_2 = o3.i_2.e
    @JvmField val setLocals: o3.h_2 = o3.i_2.d
    @JvmField val setKeyHash: o3.h_2 = o3.i_2.f
    @JvmField val setModifier: o3.h_2 = o3.i_2.c
    @JvmStatic fun factory(): o3.n_2 = o3.i_2.b
    @JvmStatic fun measurePolicySetter(): o3.h_2 = o3.i_2.e
    @JvmStatic fun localsSetter(): o3.h_2 = o3.i_2.d
    @JvmStatic fun keyHashSetter(): o3.h_2 = o3.i_2.f
    @JvmStatic fun modifierSetter(): o3.h_2 = o3.i_2.c
}
