package app.analysis;

import android.graphics.Bitmap;

/** A memory-cached frame: the decoded bitmap and its byte size. */
public final class BitmapEntry {
    public final Bitmap bitmap;
    public final int size;

    /**
     * size is the cache weight; callers pass at least 1.
     */
    public BitmapEntry(int size, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
