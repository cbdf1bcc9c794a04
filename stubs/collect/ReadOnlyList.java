// Adapter: com.google.common.collect.ImmutableList under a second name (m9.j0_2 implements it; of).
package collect;

import java.util.List;

public interface ReadOnlyList extends List<Object> {
    static SingleItemList of(Object element) {
        return m9.j0_2.s(element);
    }
}
