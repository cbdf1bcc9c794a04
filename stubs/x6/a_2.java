// Adapter: androidx.media3.extractor.jpeg.JpegMotionPhotoExtractor (package-private in media3; a JpegExtractor
// made without FLAG_READ_IMAGE is that extractor).
package x6;

import androidx.media3.extractor.jpeg.JpegExtractor;

public final class a_2 extends p6.ExtractorAdapter {
    public a_2() {
        super(new JpegExtractor(0));
    }
}
