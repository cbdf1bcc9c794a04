// Adapter: androidx.compose.material3.ButtonDefaults under its renamed name (a = ContentPadding,
// c/d = MinWidth/MinHeight in dp, a(...) = buttonColors); b2.f0_2 names the same members.
package app.ui.content;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public class f0_2 {
    protected f0_2() {}

    public static final l1.r0_2 a = ButtonDefaultValues.contentPadding();
    public static final float c = ButtonDefaultValues.minWidth();
    public static final float d = ButtonDefaultValues.minHeight();

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    public static ButtonColors a(long container, long content, long disabledContainer, long disabledContent, Composer composer,
            int changed) {
        return Material3Buttons.buttonColors(container, content, disabledContainer, disabledContent, l1.Glue.composer(composer), 0);
    }
}
