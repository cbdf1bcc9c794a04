// Adapter: com.google.common.collect.ImmutableList under a second name (m9.j0_2 implements it).
package app.collect;

import java.util.List;

public interface ParsedMediaItem extends List<Object> {
}
