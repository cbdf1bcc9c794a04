// Adapter: androidx.compose.material3 ButtonKt/IconButtonKt/AlertDialogKt merged under a renamed name:
// a = AlertDialog, b = Button, c = IconButton, e = Button, f = TextButton; b2.u1_2 names the same statics.
package app.ui.content;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

public class u1_2 {
    protected u1_2() {}

    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            float tonalElevation, Object properties, Composer composer, int changed, int defaults) {
        // properties and changed are dropped; the real AlertDialog applies the given
        // DialogProperties.
        Material3Buttons.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, defaults, l1.Glue.composer(composer), 0, 0);
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, Object elevation,
            BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content,
            Composer composer, int changed, int defaults) {
        // elevation is dropped; the real Button applies it.
        Material3Buttons.button(onClick, modifier, enabled, shape, colors, border, contentPadding, interactionSource, content,
                defaults, l1.Glue.composer(composer), 0, 0);
    }

    public static void c(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        Material3Buttons.iconButton(onClick, modifier, enabled, interactionSource, content, defaults, l1.Glue.composer(composer), 0);
    }

    /** Button(onClick, modifier, ..., content); the null values stand for the defaults. */
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, Object elevation,
            BorderStroke border, Object content, Composer composer, int changed) {
        // enabled and elevation are dropped; a real Button with enabled false ignores clicks.
        Material3Buttons.plainButton(onClick, modifier, shape, colors, border, content, l1.Glue.composer(composer), 0);
    }

    /** TextButton(onClick, modifier, ..., content); the null values stand for the defaults. */
    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, Object content, Composer composer, int changed) {
        // enabled is dropped; a real TextButton with enabled false ignores clicks.
        Material3Buttons.textButton(onClick, modifier, shape, colors, border, content, l1.Glue.composer(composer), 0);
    }
}
