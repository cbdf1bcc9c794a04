// Adapter: the one concrete Composer adapter (every renamed composer name is a supertype of it),
// made by e2.s_2.wrap around a real composer.
package app.capture;

public final class SlotComposer extends runtime.UiComposer {
    public SlotComposer(androidx.compose.runtime.Composer delegate) {
        super(delegate);
    }
}
