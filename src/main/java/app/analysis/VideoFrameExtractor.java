/*
 * Serves frames of one video through three layers: the last frame it returned, ThumbnailLoader's
 * shared cache, and then its own retriever. That retriever is opened on the first cache miss and
 * kept open for later calls. frameAt and close are synchronized, so the retriever and the
 * last-frame fields are used by one thread at a time. After close, frameAt always returns null.
 */
package app.analysis;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.Closeable;
import java.io.File;

/** Holds a dedicated MediaMetadataRetriever open for sequential frame extraction of one video,
 * so decoding random access costs a seek rather than re-opening the file every frame. */
public final class VideoFrameExtractor implements Closeable {
    public final File file;
    public final boolean exactSeek;
    public final int maxSize;
    /**
     * Once set, this is never cleared, so an extractor cannot be reopened.
     */
    public boolean closed;
    public Bitmap lastBitmap;
    public String lastKey;
    public MediaMetadataRetriever retriever;

    /**
     * No retriever is opened here; opening waits until the first frame is not found in either
     * cache.
     */
    public VideoFrameExtractor(File file, int maxSize, boolean exactSeek) {
        this.file = file;
        this.maxSize = maxSize;
        this.exactSeek = exactSeek;
    }

    /** Return the frame at the given second, reusing the last frame while the cache key is unchanged. */
    public final synchronized Bitmap frameAt(double seconds) {
        if (this.closed || !this.file.exists()) {
            return null;
        } else {
            String key = ThumbnailLoader.cacheKey(this.file, seconds, this.maxSize);
            // In exact mode the time in microseconds is appended, for example "|exact:1234000" for
            // 1.234 s. Exact frames then never share an entry with sync-frame results at the same
            // rounded time.
            if (this.exactSeek) {
                long micros = (long) (seconds * 1000000.0d);
                key = key + "|exact:" + micros;
            }
            Bitmap bitmap = this.lastBitmap;
            if (bitmap != null) {
                if (!(pa.j_2.a(this.lastKey, key))) {
                    bitmap = null;
                } else if (bitmap.isRecycled()) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    return bitmap;
                }
            }
            Bitmap frame = ThumbnailLoader.getCached(key);
            if (frame == null) {
                Object result;
                Bitmap extracted;
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = this.retriever;
                    if (mediaMetadataRetriever == null) {
                        mediaMetadataRetriever = new MediaMetadataRetriever();
                        // When setDataSource fails, the new retriever is closed and not stored, so
                        // the next call tries to open the file again.
                        try {
                            mediaMetadataRetriever.setDataSource(this.file.getAbsolutePath());
                            this.retriever = mediaMetadataRetriever;
                        } catch (Exception e) {
                            mediaMetadataRetriever.close();
                            throw e;
                        }
                    }
                    // The same open retriever serves later calls, so each new frame costs a seek
                    // instead of reopening the file.
                    result = ThumbnailLoader.extractFrame(mediaMetadataRetriever, seconds, this.maxSize, this.exactSeek);
                } catch (Throwable th) {
                    result = a.a_2.q(th);
                }

                extracted = (Bitmap) (result instanceof kotlin.Result.Failure ? null : result);

                if (extracted != null) {
                    ThumbnailLoader.putCached(key, extracted);
                    frame = extracted;
                } else {
                    frame = null;
                }

                // On failure the previous lastKey and lastBitmap stay as they were.
                if (frame == null) {
                    return null;
                }
            }
            this.lastKey = key;
            this.lastBitmap = frame;
            return frame;
        }
    }

    @Override
    public final synchronized void close() {
        // After close, getFrame returns null and the retriever is released.
        try {
            // The flag is set first so that frameAt refuses work even if releasing the retriever
            // throws.
            this.closed = true;
            if (this.retriever != null) {
                this.retriever.close();
            }
            this.retriever = null;
            this.lastBitmap = null;
            this.lastKey = null;
        } catch (Throwable th) {
            // The throwable is rethrown unchanged, without wrapping.
            throw sneakyThrow(th);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type lets the caller write "throw".
        throw (T) thrown;
    }
}
