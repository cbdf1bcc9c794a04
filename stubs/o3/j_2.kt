// Adapter: androidx.compose.ui.node.ComposeUiNode; `l` is its Companion (o3.i_2).
package o3

interface j_2 {
    companion object {
        @JvmField val l: i_2 = i_2.INSTANCE
    }
}
