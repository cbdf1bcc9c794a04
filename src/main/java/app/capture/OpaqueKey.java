/*
 * Wraps a string so keys compare, hash and print by that string alone. Two instances with equal
 * strings are equal and share a hash code.
 */
package app.capture;

import app.reflect.Intrinsics;
import app.strings.HashAndAppendHelper;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OpaqueKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.key, ((OpaqueKey) obj).key)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null key makes hashCode throw a NullPointerException.
        return this.key.hashCode();
    }

    public final String toString() {
        return HashAndAppendHelper.appendField(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
