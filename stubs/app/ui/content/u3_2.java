// Adapter: material3 OutlinedTextFieldKt under its renamed name (a = OutlinedTextField with a String
// value); the parameters are those its one call site (TextStyleLambda) passes, see TextFields.
package app.ui.content;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class u3_2 {
    private u3_2() {
    }

    /**
     * OutlinedTextField(value, onValueChange, modifier, readOnly, label, placeholder, leadingIcon,
     * trailingIcon, enabled, minLines (0 = the default 1), maxLines, shape (null = the default), colors).
     */
    public static void a(String value, Function1 onValueChange, q2.q_2 modifier, boolean readOnly, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, boolean enabled, int minLines, int maxLines, androidx.compose.ui.graphics.Shape shape,
            x5_2 colors, Composer composer, int changed) {
        TextFields.outlined(value, onValueChange, modifier, readOnly, label, placeholder, leadingIcon, trailingIcon, enabled,
                minLines, maxLines, shape, colors, l1.Glue.composer(composer), 0, 0);
    }
}
