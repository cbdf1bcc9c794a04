/*
 * Immutable key pairing a group number with an optional data offset; equals and hashCode both use
 * the two fields, and the hash counts a null offset as 0.
 */
package runtime.slots;

import app.reflect.EqualityChecks;

public final class ObjectLocation {
    public final Integer dataOffset;
    public final int group;

    public ObjectLocation(int group, Integer num) {
        this.group = group;
        this.dataOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        return this.group == objectLocation.group && EqualityChecks.areEqual(this.dataOffset, objectLocation.dataOffset);
    }

    public final int hashCode() {
        // For group 2 and offset 5 the hash is 2 * 31 + 5 = 67; with a null offset it is 62.
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
