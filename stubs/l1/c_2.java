// Adapter: foundation-layout statics merged under one renamed name: a = BoxWithConstraints,
// b = Spacer, g = navigationBarsPadding, h = systemBarsPadding.
package l1;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {}

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints = false, content); the content gets t_2. */
    public static void a(Modifier modifier, androidx.compose.ui.Alignment contentAlignment, Object content, Composer composer,
            int changed, int defaults) {
        BoxesWithConstraints.boxWithConstraints(modifier, (defaults & 2) != 0 ? null : contentAlignment, content,
                Glue.composer(composer), 0);
    }

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(Glue.mod(modifier), Glue.composer(composer), 0);
    }

    public static q2.q_2 g(Modifier modifier) {
        return Glue.out(WindowInsetsPadding_androidKt.navigationBarsPadding(Glue.mod(modifier)));
    }

    public static q2.q_2 h(Modifier modifier) {
        return Glue.out(WindowInsetsPadding_androidKt.systemBarsPadding(Glue.mod(modifier)));
    }
}
