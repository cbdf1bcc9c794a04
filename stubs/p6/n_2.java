// Adapter: androidx.media3.extractor.ExtractorInput (held as input).
package p6;

import androidx.media3.extractor.ExtractorInput;

public final class n_2 {
    public final ExtractorInput input;

    public n_2(ExtractorInput input) {
        this.input = input;
    }
}
