// Adapter: the fields of ReusableGraphicsLayerScope that the app's inlined setters write (compositingStrategy as
// its Int value, 0 Auto / 1 Offscreen / 2 ModulateAlpha, and the mutatedFields bits, 0x8000 = compositing
// strategy). x2.m0_2, the layer scope the graphicsLayer adapter hands out, extends it and applies them.
package app.graphics

open class GraphicsLayerScope {
    @JvmField var compositingStrategy: Int = 0
    @JvmField var mutatedFields: Int = 0
}
