// Adapter: kotlin.sequences.TransformingSequence (SequencesKt.map).
package ma;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Maps lazily through SequencesKt.map; the constructor's kind argument is ignored.
 */
public final class g_2 implements Sequence {
    private final Sequence mapped;

    public g_2(Sequence sequence, Function1 transformer, int kind) {
        this.mapped = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return mapped.iterator();
    }
}
