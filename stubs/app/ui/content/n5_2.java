// Adapter: androidx.compose.material3.SliderKt under its renamed name (b = Slider, see Sliders).
package app.ui.content;

public final class n5_2 {
    private n5_2() {}

    public static void b(float value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            boolean enabled, kotlin.ranges.ClosedFloatingPointRange valueRange, int steps,
            kotlin.jvm.functions.Function0 onValueChangeFinished, androidx.compose.material3.SliderColors colors,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        // changed is ignored; the real Slider uses it for skipping.
        Sliders.slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors, mask,
                l1.Glue.composer(composer), 0);
    }
}
