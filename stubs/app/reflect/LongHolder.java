// Adapter: kotlin.jvm.internal.Ref.LongRef (a mutable long box, read as value).
package app.reflect;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
