// Adapter: com.google.common.collect.ImmutableList under a second name (m9.j0_2 implements it; of = copyOf).
package collect;

import java.util.Collection;
import java.util.List;

public interface MediaItemUtil extends List<Object> {
    static MediaItemUtil of(Collection<?> items) {
        return m9.j0_2.p(items);
    }
}
