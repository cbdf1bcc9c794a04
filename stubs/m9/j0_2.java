// Adapter: com.google.common.collect.ImmutableList (s = of(element), p = copyOf, T = the empty list's iterator).
package m9;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Reads go to the wrapped ImmutableList; s and p build that list through Guava, whose of and
 * copyOf reject null elements.
 */
public abstract class j0_2 extends AbstractList<Object>
        implements collect.ParsedMediaItem, app.collect.ParsedMediaItem, app.collect.FixedList, collect.ReadOnlyList, collect.MediaItemUtil {
    public static final c0_2 T = new c0_2(ImmutableList.of().listIterator());

    public final ImmutableList<Object> list;

    j0_2(ImmutableList<Object> list) {
        this.list = list;
    }

    public static e1_2 s(Object element) {
        return new e1_2(ImmutableList.of(element));
    }

    public static e1_2 p(Collection<?> items) {
        return new e1_2(ImmutableList.copyOf(items));
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
