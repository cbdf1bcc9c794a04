// Adapter: R8 outline of a two-part StringBuilder concatenation.
package app.text;

public final class HashAndAppendHelper {
    private HashAndAppendHelper() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
