/*
 * Supplies a Bitmap for a given frame number and leaves where frames come from to each
 * implementation.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;

public interface ReidFrameProvider {
    Bitmap frame(int i);
}
