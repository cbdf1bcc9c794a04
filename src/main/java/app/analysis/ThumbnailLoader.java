/*
 * Pulls single frames out of video files with MediaMetadataRetriever, shrinks them to a width
 * limit, and keeps them in a shared memory cache. getThumbnail checks the cache through getCached
 * and, on a miss, opens a fresh retriever for that one call. It then asks extractFrame for the
 * frame, which seeks and falls back to another seek mode, and finally scaleBitmap enforces the
 * width. Cache keys include the file's modification time, so rewriting a video stops old entries
 * from matching. lock guards every cache access here and is also held by PosterCache while it
 * decodes.
 */
package app.analysis;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import ca.a0_2;

import java.io.File;
import java.util.Arrays;

public final class ThumbnailLoader {
    public static final Object lock = new Object();
    public static final SizedFrameCache memoryCache;

    public ThumbnailLoader() {
    }

    /** Scale a frame to the requested thumbnail width, recycling the original. */
    public static final Bitmap scaleBitmap(int maxWidth, Bitmap bitmap) {
        // Only shrinks a frame: a frame already narrow enough, or a limit of zero or less, returns
        // the same object.
        if (maxWidth <= 0 || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }

        // The height keeps the aspect ratio; for example, 1920x1080 at width 480 gives 0.25 × 1080
        // = 270.
        int height = (int) (((float) maxWidth / (float) bitmap.getWidth()) * (float) bitmap.getHeight());
        if (height < 1) {
            height = 1;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        // The source is recycled once a new bitmap exists, so callers must use only the returned
        // bitmap afterwards.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** Extract one frame at the requested time from an already-open retriever. */
    public static final Bitmap extractFrame(MediaMetadataRetriever mediaMetadataRetriever, double seconds, int maxWidth,
            boolean exactSeek) {
        Bitmap frameAtTime;
        int option = exactSeek ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
        // A negative time is clamped to the start of the video; 1.5 s becomes 1,500,000 µs.
        double clamped = seconds >= 0.0d ? seconds : 0.0d;
        long us = (long) (clamped * 1000000.0d); // retriever wants microseconds
        if (maxWidth > 0) {
            // The bounding box is maxWidth by three quarters of it (480 gives 360), and the frame
            // is scaled to fit inside it.
            frameAtTime = mediaMetadataRetriever.getScaledFrameAtTime(us, option, maxWidth, Math.max(1, (maxWidth * 3) / 4));

            // A lookup for the nearest sync frame can return null, so it is retried with
            // OPTION_CLOSEST. When exactSeek already chose that option, the retry repeats the same
            // request.
            if (frameAtTime == null) {
                frameAtTime = mediaMetadataRetriever.getScaledFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST, maxWidth, Math.max(1, (maxWidth * 3) / 4));
            }
        } else {
            frameAtTime = mediaMetadataRetriever.getFrameAtTime(us, option);
            if (frameAtTime == null) {
                frameAtTime = mediaMetadataRetriever.getFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST);
            }
        }
        if (frameAtTime == null) {
            return null;
        }
        // The scaled path is still passed through scaleBitmap so the width limit holds whichever
        // call produced the frame.
        return scaleBitmap(maxWidth, frameAtTime);
    }

    /** Extract and cache a frame as a thumbnail at the requested time. */
    public static final Bitmap getThumbnail(File file, double seconds, int maxWidth) {
        if (!file.exists()) {
            return null;
        }
        String key = cacheKey(file, seconds, maxWidth);

        // Check memory cache
        Bitmap cached = getCached(key);
        if (cached != null) {
            return cached;
        }

        Object result;
        // Cache miss - extract frame
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            Throwable failure = null;
            try {
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                result = extractFrame(mediaMetadataRetriever, seconds, maxWidth, false);
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                a0_2.p(mediaMetadataRetriever, failure);
            }
        } catch (Throwable th) {
            result = a.a_2.q(th);
        }

        Bitmap bitmap = (Bitmap) (result instanceof kotlin.Result.Failure ? null : result);

        // Cache the result
        if (bitmap != null) {
            putCached(key, bitmap);
        }
        return bitmap;
    }

    public static final String cacheKey(File file, double seconds, int maxWidth) {
        return file.getAbsolutePath() + "|" + file.lastModified() + "|"
                + String.format("%.2f", Arrays.copyOf(new Object[] { Double.valueOf(seconds) }, 1)) + "|" + maxWidth;
    }

    public static final Bitmap getCached(String key) {
        synchronized (lock) {
            BitmapEntry entry = (BitmapEntry) memoryCache.get(key);
            if (entry == null) {
                return null;
            }
            // Entries can point to bitmaps that were recycled after caching; such entries are
            // dropped here when they are read.
            if (entry.bitmap.isRecycled()) {
                memoryCache.remove(key);
                return null;
            }
            return entry.bitmap;
        }
    }

    public static final void putCached(String key, Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            return;
        }
        synchronized (ThumbnailLoader.lock) {
            // The size is at least 1, so every entry counts toward the cache's total size.
            memoryCache.put(key, new BitmapEntry(Math.max(1, bitmap.getByteCount()), bitmap));
        }
    }

    static {
        memoryCache = new SizedFrameCache(8388608, 1);
    }
}
