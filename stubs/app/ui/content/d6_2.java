// Adapter: androidx.compose.material3.TextKt under its renamed name (b = Text(String), c =
// Text(AnnotatedString), a = ProvideTextStyle); b2.d6_2 names the same statics.
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class d6_2 {
    protected d6_2() {}

    /** Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
     *  overflow, softWrap, maxLines, minLines, style); `defaults` as in the real Text. */
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Material3.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, style, defaults, l1.Glue.composer(composer), 0, 0);
    }

    /** Text(annotated, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow,
     *  softWrap, maxLines, minLines, inlineContent, onTextLayout, style). */
    public static void c(Object text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object inlineContent, Object onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        Material3.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, null, lineHeight,
                overflow, softWrap, maxLines, minLines, style, defaults | (1 << 9), l1.Glue.composer(composer), 0, 0);
    }

    /** ProvideTextStyle(style, content). */
    public static void a(Object style, Object content, Composer composer, int changed) {
        Material3.provideTextStyle(style, content, l1.Glue.composer(composer), 0);
    }
}
