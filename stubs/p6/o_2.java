// Adapter: androidx.media3.extractor.ExtractorOutput (held as output).
package p6;

import androidx.media3.extractor.ExtractorOutput;

public final class o_2 {
    public final ExtractorOutput output;

    public o_2(ExtractorOutput output) {
        this.output = output;
    }
}
