// Adapter names: ComposeUiNode, its Companion, Constructor and setters under the names package `app.node` uses
// (adapters o3.j_2, o3.i_2, o3.n_2, o3.h_2).
package app.node

interface NodeUpdater : Function2<Any?, Any?, Unit>
interface NodeConstructor : Function0<Any?>

interface UiNode {
    companion object
}

object ComposeNodeFactory {
    @JvmField val `constructor`: o3.n_2 = o3.i_2.b
    @JvmField val setMeasure: o3.h_2 = o3.i_2.e
    @JvmField val setDensity: o3.h_2 = o3.i_2.d
    @JvmField val setHash: o3.h_2 = o3.i_2.f
    @JvmField val setModifier: o3.h_2 = o3.i_2.c
}
