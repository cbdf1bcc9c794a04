// Adapter: androidx.media3.extractor.SingleSampleExtractor (file signature, its length in bytes, mime type):
// the whole file is one image sample.
package p6;

import androidx.media3.extractor.SingleSampleExtractor;

public final class b0_2 extends ExtractorAdapter {
    public b0_2(String mimeType, int fileSignature, int fileSignatureLength) {
        super(new SingleSampleExtractor(fileSignature, fileSignatureLength, mimeType));
    }
}
