// Adapter: com.google.common.collect.ImmutableList under a second name (m9.j0_2 implements it).
package collect;

import java.util.List;

public interface ParsedMediaItem extends List<Object> {
    ParsedMediaItem EMPTY = m9.e1_2.W;
}
