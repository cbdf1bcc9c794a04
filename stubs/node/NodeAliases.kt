// Adapter names: ComposeUiNode, its Companion, Constructor and setters under the names package `node` uses
// (adapters o3.j_2, o3.i_2, o3.n_2, o3.h_2).
package node

interface NodeSetter : Function2<Any?, Any?, Unit>
interface NodeUpdate : Function2<Any?, Any?, Unit>
interface NodeFactory : Function0<Any?>
interface ConstructorFn : Function0<Any?>

interface UiNode {
    companion object
}
interface ComposeUiNode {
    companion object
}

object NodeSetters {
    @JvmField val CONSTRUCTOR: o3.n_2 = o3.i_2.b
    @JvmField val SET_MEASURE_POLICY: o3.h_2 = o3.i_2.e
    @JvmField val SET_LOCALS: o3.h_2 = o3.i_2.d
    @JvmField val SET_KEY_HASH: o3.h_2 = o3.i_2.f
    @JvmField val SET_MODIFIER: o3.h_2 = o3.i_2.c
    @JvmField val Constructor: o3.n_2 = o3.i_2.b
    @JvmField val SetMeasurePolicy: o3.h_2 = o3.i_2.e
    @JvmField val SetResolvedCompositionLocals: o3.h_2 = o3.i_2.d
    @JvmField val SetCompositeKeyHash: o3.h_2 = o3.i_2.f
    @JvmField val SetModifier: o3.h_2 = o3.i_2.c
}

object UiNodeSetters {
    @JvmField val factory: o3.n_2 = o3.i_2.b
    @JvmField val setMeasurePolicy: o3.h_2 = o3.i_2.e
    @JvmField val setLocalMap: o3.h_2 = o3.i_2.d
    @JvmField val setKeyHash: o3.h_2 = o3.i_2.f
    @JvmField val setModifier: o3.h_2 = o3.i_2.c
}
