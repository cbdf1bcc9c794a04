// Adapter: R8 outline of a toString tail: append the value and the closing character.
package app.strings;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static String appendField(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
