// Adapter name: GraphicsLayerScope under the name package `graphics` uses; x2.m0_2 implements it.
package graphics

interface LayerScope {
    fun setScaleX(value: Float)
}
