// Adapter: a real androidx.media3.extractor.Extractor seen as the renamed p6.m_2 (sniff's IOException leaves
// b unchecked, as the renamed interface declares none).
package p6;

import androidx.media3.extractor.Extractor;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class ExtractorAdapter implements m_2 {
    public final Extractor extractor;

    protected ExtractorAdapter(Extractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public final void a() {
        extractor.release();
    }

    @Override
    public final boolean b(n_2 input) {
        // Unlike Extractor.sniff, b throws no checked IOException; a read failure reaches callers
        // as an UncheckedIOException whose cause is that exception.
        try {
            return extractor.sniff(input.input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final int c(n_2 input, o1.a_2 positionHolder) throws IOException {
        return extractor.read(input.input, positionHolder.holder);
    }

    @Override
    public final void e(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public final void h(o_2 output) {
        extractor.init(output.output);
    }
}
