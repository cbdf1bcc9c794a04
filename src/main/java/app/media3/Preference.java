/*
 * Key and optional Long value with value-based equality: equals compares both fields through
 * pa.j_2.a, and hashCode combines the same two fields, so equal objects hash alike.
 */
package app.media3;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String str, Long l) {
        this.key = str;
        this.value = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        if (!pa.j_2.a(this.key, preference.key)) {
            return false;
        }
        return pa.j_2.a(this.value, preference.value);
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus the value's hash, with a null value adding 0; a null key throws
        // here.
        int hashCode = this.key.hashCode() * 31;
        Long l = this.value;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
