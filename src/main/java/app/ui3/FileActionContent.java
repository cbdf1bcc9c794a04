/*
 * Stores one of two argument sets behind a single two-argument callback and redraws either a
 * filter chip or a reel card through ReelUi. The constructor used fixes $variant, and invoke casts
 * the shared Object fields back to the types that constructor stored. Each invoke reads the second
 * argument only as an Integer and passes the first on to the ReelUi call.
 */
package app.ui3;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.ShotEvent;

public final class FileActionContent implements Function2 {
    public final int $variant;
    public final Object $source;
    public final Object $payload;
    public final int $index;
    public final String $label;
    public final boolean $selected;
    public final Object $slot;

    /**
     * Variant 1 constructor: the trailing int is ignored, and the file, event and modifier go into
     * the shared Object slots.
     */
    public FileActionContent(File file, ShotEvent shotEvent, int i, String str, boolean z, q2.q_2 modifier, int unused) {
        this.$variant = 1;
        this.$source = file;
        this.$payload = shotEvent;
        this.$index = i;
        this.$label = str;
        this.$selected = z;
        this.$slot = modifier;
    }

    /**
     * Variant 0 constructor: the title, function and content fill the same slots the reel card
     * uses for file, event and modifier, so the casts in invoke depend on $variant.
     */
    public FileActionContent(String str, String title, boolean z, Function0 function, m2.t_2 content, int i) {
        this.$variant = 0;
        this.$label = str;
        this.$source = title;
        this.$selected = z;
        this.$payload = function;
        this.$slot = content;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch ($variant) {
            case 0:
                {
                    String title = (String) $source;
                    Function0 function = (Function0) $payload;
                    m2.t_2 content = (m2.t_2) $slot;
                    e2.s_2 p1 = (e2.s_2) object1;
                    ((Integer) object2).getClass();
                    // The low bit is forced on before D; for example, a stored index of 4 gives
                    // D(5).
                    int changed = e2.b_2.D($index | 1);
                    ReelUi.filterChip($label, title, $selected, function, content, p1, changed);
                    break;
                }
            // Any variant other than 0 lands here, and only the file constructor produces one.
            default:
                {
                    File file = (File) $source;
                    ShotEvent event = (ShotEvent) $payload;
                    q2.q_2 modifier = (q2.q_2) $slot;
                    e2.s_2 p1 = (e2.s_2) object1;
                    ((Integer) object2).getClass();
                    // This branch always passes D(1), and $index reaches reelCard only as a plain
                    // argument.
                    int changed = e2.b_2.D(1);
                    ReelUi.reelCard(file, event, $index, $label, $selected, modifier, p1, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
