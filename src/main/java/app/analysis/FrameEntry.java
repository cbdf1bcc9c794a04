/*
 * Holds a bitmap with the size SizedFrameCache kind 0 counts it as.
 */
package app.analysis;

import android.graphics.Bitmap;

public final class FrameEntry {
    public final Bitmap bitmap;
    public final int size;

    public FrameEntry(int size, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.size = size;
    }
}
