// Adapter: kotlin.io.LinesSequence (TextStreamsKt.lineSequence of a reader).
package ma;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Lines come from TextStreamsKt.lineSequence, which can be iterated only once; kind is ignored.
 */
public final class k_2 implements Sequence {
    private final Sequence lines;

    public k_2(BufferedReader reader, int kind) {
        this.lines = kotlin.io.TextStreamsKt.lineSequence(reader);
    }

    @Override
    public Iterator iterator() {
        return lines.iterator();
    }
}
