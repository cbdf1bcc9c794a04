package app.analysis;

import android.util.LruCache;

/**
 * Kind 0 weighs FrameEntry.size; any other kind weighs BitmapEntry.size. The capacity uses the
 * same units.
 */
public final class SizedFrameCache extends LruCache {
    public final int cacheKind;

    public SizedFrameCache(final int size, int kind) {
        super(size);
        this.cacheKind = kind;
    }

    @Override
    public final int sizeOf(final Object key, final Object obj) {
        switch (cacheKind) {
            case 0:
            return ((FrameEntry) obj).size;
            default:
            return ((BitmapEntry) obj).size;
        }
    }
}
