// Adapter: kotlin's ListBuilder (collect.BuiltList) under the name app.collections.SectionList, as the
// section-scroll action reads the shot grid's items.
package app.collections;

import java.util.List;

public interface SectionList<E> extends List<E> {
}
