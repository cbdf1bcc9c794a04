/*
 * Value-style frame holding only a nullable group offset; the SourceInfoData argument is not kept,
 * equals compares group offsets alone, and toString prints the source info as null.
 */
package runtime.slots;

import app.reflect.EqualityChecks;
import app.trace.SourceInfoData;

public final class StackTraceFrame {
    public final Integer groupOffset;

    public StackTraceFrame(SourceInfoData sourceInfo, Integer num) {
        this.groupOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackTraceFrame)) {
            return false;
        }
        StackTraceFrame stackTraceFrame = (StackTraceFrame) obj;
        return EqualityChecks.areEqual(null, null) && EqualityChecks.areEqual(this.groupOffset, stackTraceFrame.groupOffset);
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "ComposeStackTraceFrame(sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
