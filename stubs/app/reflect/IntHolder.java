// Adapter: kotlin.jvm.internal.Ref.IntRef (a mutable int box, read as value).
package app.reflect;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
