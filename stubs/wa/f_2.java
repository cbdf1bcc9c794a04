// Adapter: kotlin.sequences.SequencesKt.toList.
package wa;

import java.util.List;

import kotlin.sequences.Sequence;

public final class f_2 {
    private f_2() {
    }

    public static List e(Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
