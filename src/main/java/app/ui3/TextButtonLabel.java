/*
 * Draws the stored label through b2.d6_2.b, coloured with ColorPalette.accentColor when enabled
 * and mutedColor otherwise.
 */
package app.ui3;

import app.ui4.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextButtonLabel implements Function3 {
    public final String $label;
    public final boolean $enabled;

    public TextButtonLabel(String label, boolean enabled) {
        $label = label;
        $enabled = enabled;
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        l1.x0_2 scope = (l1.x0_2) object1;
        e2.s_2 p1 = (e2.s_2) object2;
        int p3 = (Integer) object3;
        pa.j_2.e("$this$TextButton", scope);
        // Uses mask 0x11 here rather than 3. For example, 17 gives 1 and true, while 16 gives 0
        // and false, which leads to T.
        if (p1.Q(p3 & 1, (p3 & 0x11) != 16)) {
            long color = $enabled ? ColorPalette.accentColor : ColorPalette.mutedColor;
            b2.d6_2.b($label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 0, 0, 131066);
        } else {
            p1.T();
        }
        return Unit.INSTANCE;
    }
}
