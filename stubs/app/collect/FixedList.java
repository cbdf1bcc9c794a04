// Adapter: com.google.common.collect.ImmutableList under a second name (m9.j0_2 implements it; copyOf).
package app.collect;

import java.util.Collection;
import java.util.List;

public interface FixedList extends List<Object> {
    static FixedList copyOf(Collection<?> items) {
        return m9.j0_2.p(items);
    }
}
