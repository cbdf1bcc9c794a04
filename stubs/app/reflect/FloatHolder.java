// Adapter: kotlin.jvm.internal.Ref.FloatRef (a mutable float box, read as value).
package app.reflect;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
