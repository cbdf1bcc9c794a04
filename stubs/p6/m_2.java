// Adapter: androidx.media3.extractor.Extractor under its R8 name (a = release, b = sniff, c = read,
// e = seek, h = init); p6.b0_2 and x6.a_2 hand each call on to a real extractor.
package p6;

import java.io.IOException;

public interface m_2 {
    void a();

    boolean b(n_2 input);

    int c(n_2 input, o1.a_2 positionHolder) throws IOException;

    void e(long position, long timeUs);

    void h(o_2 output);
}
