package app.analysis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import ca.a0_2;

import java.io.File;
import java.io.FileOutputStream;

/** On-disk poster caching: one persistent JPEG per video, backed by an in-memory cache. */
public abstract class PosterCache {
    public static final SizedFrameCache cache = new SizedFrameCache(8388608, 0);

    /** Extract and cache the poster frame of a video. Returns null if the file is missing or no frame could be read. */
    public static final Bitmap extractPoster(File video) {
        // Already cached (in-memory or cached JPEG file)?
        Bitmap cached = loadPoster(video);
        if (cached != null) {
            return cached;
        }

        // Extract a frame from the video
        Bitmap frame = null;
        // Extraction holds ThumbnailLoader.lock, the lock that guards ThumbnailLoader's memory
        // cache, so a poster extraction also blocks thumbnail cache reads and writes until it
        // finishes.
        synchronized (ThumbnailLoader.lock) {
            if (video.exists()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Throwable failure = null;
                try {
                    retriever.setDataSource(video.getAbsolutePath());
                    // Tries the nearest sync frame at 0 first, then the exact closest frame, then
                    // the retriever's default frame, so a video whose first sync frame cannot be
                    // read can still get a poster.
                    Bitmap frameAtTime = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frameAtTime == null) {
                        frameAtTime = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST);
                    }
                    if (frameAtTime == null) {
                        frameAtTime = retriever.getFrameAtTime();
                    }
                    if (frameAtTime != null) {
                        // The frame is scaled down to at most 480 wide; if scaling produced a new
                        // bitmap, the full-size one is recycled.
                        frame = ThumbnailLoader.scaleBitmap(480, frameAtTime);
                    }
                } catch (Throwable e) {
                    failure = e;
                    // Extraction errors are rethrown to the caller, and nothing is cached in
                    // memory or on disk.
                    throw e;
                } finally {
                    a0_2.p(retriever, failure);
                }
            }
        }
        if (frame == null) {
            return null;
        }

        // Cache in memory
        String key = video.getAbsolutePath() + "|" + video.lastModified();
        // Weight is at least 1 even if getByteCount reports 0.
        cache.put(key, new FrameEntry(Math.max(1, frame.getByteCount()), frame));

        // Persist to a disk JPEG
        try {
            // The memory entry was stored first, so a failed write still leaves the frame cached
            // for this process.
            FileOutputStream out = new FileOutputStream(posterFile(video));
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 82, out);
            } finally {
                out.close();
            }
        } catch (Throwable th) {
            // Writing the poster file is best-effort; the frame is still returned.
        }
        return frame;
    }

    /** Return a cached poster if one exists and is still valid (stale if video newer), else null. */
    public static final Bitmap loadPoster(File video) {
        if (!video.exists()) {
            return null;
        }

        String key = video.getAbsolutePath() + "|" + video.lastModified();
        SizedFrameCache sizedFrameCache = cache;
        FrameEntry memHit = (FrameEntry) sizedFrameCache.get(key);
        if (memHit != null) {
            Bitmap bm = memHit.bitmap;
            if (bm.isRecycled()) {
                sizedFrameCache.remove(key);
            } else {
                return bm;
            }
        }

        // On-disk poster — but only if not older than the video
        File posterFile = posterFile(video);
        // A poster older than the video is stale; equal timestamps count as valid.
        if (!posterFile.exists() || posterFile.lastModified() < video.lastModified()) {
            return null;
        }

        // JPEG decode errors etc. → treated as uncached, falls through to null
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(posterFile.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }

        // Same key as extractPoster, so a decoded disk poster serves later calls from memory.
        sizedFrameCache.put(key, new FrameEntry(Math.max(1, bitmap.getByteCount()), bitmap));
        return bitmap;
    }

    /** The persistent poster file for a video ("foo.mp4" → "foo.poster.jpg", same folder). */
    public static final File posterFile(File video) {
        File parent = video.getParentFile();
        String name = video.getName();
        int dot = xa.h_2.w(name, 6, ".");
        // A name without a dot keeps its whole name: "clip" → "clip.poster.jpg".
        if (dot != -1) {
            name = name.substring(0, dot);
        }
        return new File(parent, name.concat(".poster.jpg"));
    }
}
