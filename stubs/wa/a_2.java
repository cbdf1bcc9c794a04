// Adapter: kotlin.sequences.ConstrainedOnceSequence (SequencesKt.constrainOnce).
package wa;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class a_2 implements Sequence {
    private final Sequence once;

    public a_2(Sequence sequence) {
        this.once = kotlin.sequences.SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator iterator() {
        return once.iterator();
    }
}
