// Adapter: R8 outlines of several libraries: Compose's "set composite key hash on a new node" and
// "remember a MutableInteractionSource" (handed on to the real Composer and foundation), data-class
// hashCode/toString steps and string concatenations.
package a8;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    /**
     * Called when the composer is inserting or the remembered hash differs: remembers the hash and
     * applies it to the node through the setter.
     */
    public static void r(int hash, Composer composer, int nodeHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(nodeHash), setter);
    }

    /** remember { MutableInteractionSource() } for an empty slot (as k1.l_2, the type the screens cast to) */
    public static MutableInteractionSource p(Composer composer) {
        MutableInteractionSource source = new k1.l_2();
        composer.updateRememberedValue(source);
        return source;
    }

    /** hashCode step for a Float field */
    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** hashCode step for a Boolean field */
    public static int e(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** the same step with the running hash first (Target.hashCode) */
    public static int e(int hash, boolean value, int multiplier) {
        return e(value, hash, multiplier);
    }

    /** hashCode step for a Long field */
    public static int f(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** toString tail: the last Int field and the closing character */
    public static String k(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** first + second + third */
    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** first + second + third */
    public static String y(String first, String second, String third) {
        return first + second + third;
    }

    /** the message prefix followed by the class's canonical name */
    public static String h(Class<?> type, StringBuilder prefix) {
        prefix.append(type.getCanonicalName());
        return prefix.toString();
    }
}
