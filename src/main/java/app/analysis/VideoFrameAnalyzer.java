/*
 * Decodes the video track of a file frame by frame, turns chosen frames into scaled, rotated ARGB
 * bitmaps and passes them to a caller's collector; separately, it overwrites a byte marker near
 * the end of a file. analyzeVideo reads the rotation, picks the first track whose mime starts with
 * video/, seeks to the start time and sets up a decoder that renders into an ImageReader when it
 * can. It then hands control to decodeFrames, and its finally blocks tear down the codec, reader,
 * queued images, handler thread and extractor. decodeFrames pumps samples in and frames out, asks
 * the accepts predicate about each frame's timestamps and converts accepted frames through
 * imageToBitmap. imageToBitmap shares static pixel, plane and bitmap buffers guarded by
 * bufferLock, so concurrent conversions run one at a time. analyzeVideo, decodeFrames and
 * clearMarker rethrow any failure unchecked through sneakyThrow.
 */
package app.analysis;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import resources.Closeables;

import common.CoroutineUtils;

import app.media3.MathUtils;

import math.Rounding;

import text.Parsing;


import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.analysis.ThreetwoRaster;

public abstract class VideoFrameAnalyzer {
    /**
     * Both marker arrays hold 36 bytes, so clearMarker overwrites exactly the matched span and
     * nothing past it.
     */
    public static final byte[] markerBytes = {
        0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 64, 0, 0, 0
    };
    public static final byte[] clearedMarkerBytes = {
        0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 64, 0, 0, 0
    };
    /**
     * Reused target for setPixels in imageToBitmap; it is replaced whenever the frame size changes
     * or it has been recycled, and it is only read or written under bufferLock.
     */
    public static Bitmap cachedBitmap;
    public static final Object bufferLock = new Object();
    /**
     * Grow-only scratch buffer shared by all imageToBitmap calls; it is swapped for a larger array
     * when a frame needs more room and reused otherwise.
     */
    public static int[] pixelBuffer = new int[0];
    /**
     * Plane copies made by copyBuffer are stored back in these fields, so the next frame of the
     * same size allocates nothing.
     */
    public static byte[] yBytes = new byte[0];
    public static byte[] uBytes = new byte[0];
    public static byte[] vBytes = new byte[0];

    public static double analyzeVideo(File file, int maxDimension, double start,
            Function1<? super Double, Boolean> accepts,
            Function3<? super Double, ? super Bitmap, ? super Double, Unit> collector) {
        // Returns the track duration in seconds, or 0 when the file is missing or has no video
        // track; any failure is rethrown unchecked.
        try {
            if (!file.exists()) {
                return 0.0d;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            int videoRotation;
            try {
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                // A missing or non-numeric rotation value falls back to 0, which makes
                // imageToBitmap skip rotation.
                String rotationText = mediaMetadataRetriever.extractMetadata(24);
                Integer num;
                if (rotationText == null) {
                    num = null;
                } else {
                    num = Parsing.toIntOrNull(rotationText);
                }
                if (num != null) {
                    videoRotation = num.intValue();
                } else {
                    videoRotation = 0;
                }
            } catch (Throwable th) {
                Closeables.closeFinally(mediaMetadataRetriever, th);
                throw th;
            }
            // The retriever is closed on both paths before the extractor is created.
            Closeables.closeFinally(mediaMetadataRetriever, null);
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(file.getAbsolutePath());
                Object obj;
                // Walks the track indexes from MathUtils.until and keeps the first whose mime
                // starts with video/; obj stays null when none match.
                Iterator it = MathUtils.until(0, extractor.getTrackCount()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    Object candidate = it.next();
                    String string = extractor.getTrackFormat(((Number) candidate).intValue()).getString("mime");
                    if (string != null && string.startsWith("video/")) {
                        obj = candidate;
                        break;
                    }
                }
                final Integer num2 = (Integer) obj;
                if (num2 == null) {
                    return 0.0d;
                }
                extractor.selectTrack(num2.intValue());
                // Seeks only for a positive start, e.g. start 2.5 becomes 2500000 microseconds;
                // the clamp keeps the seek position non-negative.
                if (start > 0.0d) {
                    long j = (long) (start * 1E06);
                    if (j < 0) {
                        j = 0;
                    }
                    extractor.seekTo(j, 0);
                }
                final MediaFormat trackFormat = extractor.getTrackFormat(num2.intValue());
                long durationUs = trackFormat.getLong("durationUs");
                // Duration in seconds, with negative durations treated as 0, e.g. 12345678
                // microseconds gives 12.345678; this is both the return value and the third
                // argument the collector receives.
                final double d = (durationUs >= 0L ? durationUs : 0L) / 1E06;
                String string = trackFormat.getString("mime");
                // Without a mime the decoder cannot be created, so the duration is returned
                // without decoding.
                if (string == null) {
                    return d;
                }
                try {
                    // Flexible YUV 420 output
                    trackFormat.setInteger("color-format", 2135033992);
                } catch (Throwable th) {
                    // A failure to set the colour format is discarded, and the decoder is
                    // configured without it.
                    CoroutineUtils.createFailure(th);
                }
                // Width and height are clamped to at least 1 so the ImageReader never gets a zero
                // size; the reader holds up to 4 images.
                int width2 = Math.max(trackFormat.getInteger("width"), 1);
                int height = Math.max(trackFormat.getInteger("height"), 1);
                Object o;
                try {
                    o = ImageReader.newInstance(width2, height, 35, 4);
                } catch (Throwable th) {
                    o = CoroutineUtils.createFailure(th);
                }
                // When the ImageReader cannot be created, the reader is null and frames are read
                // straight from the codec instead.
                ImageReader imageReader = o instanceof kotlin.Result.Failure ? null : (ImageReader) o;
                MediaCodec codec;
                try {
                    codec = MediaCodec.createDecoderByType(string);
                } catch (Throwable th) {
                    // Closes the reader before rethrowing, since the finally below that would
                    // close it has not been entered yet.
                    if (imageReader != null) {
                        imageReader.close();
                    }
                    throw th;
                }
                // Holds up to 3 images delivered by the reader's listener on the imager thread;
                // decodeFrames takes them in the order they arrive.
                final ArrayBlockingQueue<Image> q = new ArrayBlockingQueue<>(3);
                HandlerThread handlerThread = null;
                boolean useQueue = false;
                try {
                    if (imageReader != null) {
                        try {
                            // useQueue turns true only once configuring the codec with the
                            // reader's surface succeeds.
                            codec.configure(trackFormat, imageReader.getSurface(), null, 0);
                            useQueue = true;
                            HandlerThread imagerThread = new HandlerThread("analysis-imager");
                            imagerThread.start();
                            handlerThread = imagerThread;
                            imageReader.setOnImageAvailableListener(new QueueingImageListener(q),
                                    new Handler(imagerThread.getLooper()));
                        } catch (Exception surfaceError) {
                            // Fall back to reading output images straight from the codec
                            imageReader.close();
                            imageReader = null;
                            codec.configure(trackFormat, null, null, 0);
                        }
                    } else {
                        codec.configure(trackFormat, null, null, 0);
                    }
                    // decodeFrames gets the queue only in surface mode; a null queue tells it to
                    // read images from the codec.
                    codec.start();
                    decodeFrames(extractor, codec, useQueue ? q : null, d, maxDimension, videoRotation, accepts,
                            collector);
                } finally {
                    try {
                        // An error from stop is dropped, so release and the remaining cleanup
                        // still run.
                        codec.stop();
                    } catch (Throwable th) {
                        CoroutineUtils.createFailure(th);
                    }
                    codec.release();
                    if (imageReader != null) {
                        // The listener is detached before the reader closes, then any images still
                        // in the queue are closed one by one.
                        imageReader.setOnImageAvailableListener(null, null);
                    }
                    if (imageReader != null) {
                        imageReader.close();
                    }
                    while (true) {
                        final Image poll = q.poll();
                        if (poll == null) {
                            break;
                        }
                        poll.close();
                    }
                    // quitSafely lets the imager thread finish messages already due before it
                    // stops.
                    if (handlerThread != null) {
                        handlerThread.quitSafely();
                    }
                }
                return d;
            } finally {
                // Runs on every exit after the extractor is created, including the early returns
                // for a missing track or mime.
                extractor.release();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Feeds samples to the codec and hands each decoded frame to the collector once per accepted timestamp.
    public static void decodeFrames(MediaExtractor mediaExtractor, MediaCodec mediaCodec, ArrayBlockingQueue<Image> q,
            double duration, int maxDimension, int rotationDegrees, Function1<? super Double, Boolean> function1,
            Function3<? super Double, ? super Bitmap, ? super Double, Unit> function3) {
        // Runs until an output buffer carries flag 4, which the input side sets once the extractor
        // runs dry; each loop step offers at most one input sample and takes at most one output
        // buffer, each waiting up to 10 ms.
        try {
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            boolean end = false;
            boolean inputDone = false;
            int deliveredCount = 0;
            int decodedCount = 0;
            final long startTime = SystemClock.elapsedRealtime();
            long lastProgress = startTime;
            while (!end) {
                // Give up when the decoder makes no progress for 12 seconds
                if (SystemClock.elapsedRealtime() - lastProgress > 12000L) {
                    // The message varies with whether any frame has reached the collector yet;
                    // lastProgress moves forward on a format-change result, on each non-empty
                    // decoded image and after each delivery.
                    throw new IllegalStateException(deliveredCount != 0 ? "\u5206\u6790\u4e2d\u65ad\uff0c\u8bf7\u91cd\u8bd5\u3002" : "\u65e0\u6cd5\u89e3\u7801\u8fd9\u6bb5\u5f55\u50cf\u3002");
                }
                if (!inputDone) {
                    int inputIndex = mediaCodec.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                        if (inputBuffer == null) {
                            // A missing input buffer leaves the loop at once without signalling
                            // end of input; the zero-frame check below still applies.
                            break;
                        }
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0 /* offset */);
                        // A negative size means no samples remain: an empty buffer with flag 4 is
                        // queued and no more input is read.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                            inputDone = true;
                        } else {
                            // Each sample keeps the extractor's presentation time, so output
                            // buffers report it in bufferInfo.
                            mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize, mediaExtractor.getSampleTime(), 0);
                            mediaExtractor.advance();
                        }
                    }
                }
                int outputBufferId = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000L /* timeoutUs */);
                // -1 means no output yet and is skipped, -2 only counts as progress, and other
                // negative codes are ignored.
                if (outputBufferId != -1) {
                    if (outputBufferId == -2) {
                        lastProgress = SystemClock.elapsedRealtime();
                    } else if (outputBufferId >= 0) {
                        // In surface mode the buffer is released with render true so the reader
                        // receives its image, which is why the release comes before polling; empty
                        // buffers are released unrendered and yield no image.
                        boolean shouldRender = q != null && bufferInfo.size > 0;
                        Image image;
                        if (q != null) {
                            mediaCodec.releaseOutputBuffer(outputBufferId, shouldRender);
                            if (shouldRender) {
                                // Waits up to 2 seconds for the rendered image; a timeout throws
                                // rather than skipping a frame.
                                image = q.poll(2L, TimeUnit.SECONDS);
                                if (image == null) {
                                    throw new IllegalStateException("\u89c6\u9891\u5e27\u89e3\u7801\u8d85\u65f6\uff0c\u65e0\u6cd5\u4fdd\u8bc1\u5206\u6790\u5e27\u5b8c\u6574\u3002");
                                }
                            } else {
                                image = null;
                            }
                        } else {
                            // Without a queue, the image is read from the codec's own buffer,
                            // which stays held until the finally releases it.
                            image = mediaCodec.getOutputImage(outputBufferId);
                        }
                        try {
                            if (image != null && bufferInfo.size > 0) {
                                // decodedCount counts every non-empty image even when no timestamp
                                // is accepted, so the zero-frame check after the loop reflects
                                // decoding, not acceptance.
                                decodedCount++;
                                lastProgress = SystemClock.elapsedRealtime();
                                // Each timestamp from sampleTimesUs for this frame is converted to
                                // seconds and kept only if the accepts predicate returns true,
                                // e.g. 1500000 microseconds is asked as 1.5.
                                Iterable<?> iterable = CoroutineUtils.sampleTimesUs(bufferInfo.presentationTimeUs);
                                ArrayList<Object> timestamps = new ArrayList<>();
                                for (Object element : iterable) {
                                    if (function1.invoke(Double.valueOf(((Number) element).longValue() / 1E06))) {
                                        timestamps.add(element);
                                    }
                                }
                                // The conversion runs once per frame, and its bitmap is shared by
                                // all accepted timestamps; a null bitmap skips delivery without
                                // error.
                                if (!timestamps.isEmpty()) {
                                    Bitmap bitmap = imageToBitmap(image, rotationDegrees, maxDimension);
                                    if (bitmap != null) {
                                        try {
                                            int size = timestamps.size();
                                            for (int t = 0; t < size; t++) {
                                                long timestampUs = ((Number) timestamps.get(t)).longValue();
                                                // The collector gets the timestamp in seconds, the
                                                // bitmap and the duration; it must copy the bitmap
                                                // to keep it, because the bitmap is recycled after
                                                // the last call.
                                                function3.invoke(Double.valueOf(timestampUs / 1E06), bitmap,
                                                        Double.valueOf(duration));
                                            }
                                            deliveredCount += timestamps.size();
                                            lastProgress = SystemClock.elapsedRealtime();
                                        } finally {
                                            if (!bitmap.isRecycled()) {
                                                bitmap.recycle();
                                            }
                                        }
                                    }
                                }
                            }
                        } finally {
                            // The image is closed before the codec buffer is released; in surface
                            // mode the buffer was already released above, so it is not released
                            // again here.
                            if (image != null) {
                                image.close();
                            }
                            if (q == null) {
                                mediaCodec.releaseOutputBuffer(outputBufferId, false);
                            }
                        }
                        // The end flag is checked after the frame is handled, so the final
                        // buffer's frame is still delivered.
                        if ((bufferInfo.flags & 4) != 0) {
                            end = true;
                        }
                    }
                }
            }
            // A run that decoded no frames fails only after at least 1 second; a quicker empty run
            // returns silently.
            if (decodedCount == 0 && SystemClock.elapsedRealtime() - startTime >= 1000L) {
                throw new IllegalStateException("\u65e0\u6cd5\u89e3\u7801\u8fd9\u6bb5\u5f55\u50cf\u3002");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Searches the last 16 MiB of the file for the marker and overwrites it with the cleared bytes.
    public static void clearMarker(File file) {
        try {
            // Files shorter than the marker are left alone.
            if (file.exists() && file.length() >= markerBytes.length) {
                // Only the last 16 MiB, or the whole file if smaller, is read; e.g. a 20 MiB file
                // gives length 16777216 and offset 4194304.
                int length = (int) Math.min(file.length(), 16777216L);
                long offset = file.length() - length;
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                int found = -1;
                try {
                    randomAccessFile.seek(offset);
                    final byte[] tail = new byte[length];
                    randomAccessFile.readFully(tail);
                    if (length >= markerBytes.length) {
                        final int lastStart = length - markerBytes.length;
                        search:
                        for (int position = 0; position <= lastStart; position++) {
                            for (int k = 0; k < markerBytes.length; k++) {
                                if (tail[position + k] != markerBytes[k]) {
                                    continue search;
                                }
                            }
                            found = position;
                            break;
                        }
                    }
                    if (found >= 0) {
                        // The replacement has the same length, e.g. with offset 4194304 and found
                        // 100 the cleared bytes are written at position 4194404.
                        randomAccessFile.seek(offset + found);
                        randomAccessFile.write(clearedMarkerBytes);
                    }
                } catch (Throwable th) {
                    // On failure, MathUtils.closeWithCause closes the file before the error is
                    // rethrown; on success, the file is closed before the poster is touched.
                    MathUtils.closeWithCause(randomAccessFile, th);
                    throw th;
                }
                randomAccessFile.close();
                if (found >= 0) {
                    // The file that PosterCache.posterFile returns for this video is deleted only
                    // when the marker was rewritten, and the result of delete is ignored.
                    PosterCache.posterFile(file).delete();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Copies every byte from position 0 to the limit of a duplicate, which leaves the source's
     * position untouched. It copies into reuse when that is large enough, or else into a new array
     * of exactly that size, and the returned array may be longer than the data. E.g. reuse of
     * length 0 with 921600 bytes remaining gives a new array, which the next equal-sized frame
     * reuses.
     */
    public static byte[] copyBuffer(final ByteBuffer byteBuffer, final byte[] reuse) {
        final ByteBuffer duplicate = byteBuffer.duplicate();
        duplicate.rewind();
        final int remaining = duplicate.remaining();
        byte[] target = reuse;
        if (reuse.length < remaining) {
            target = new byte[remaining];
        }
        duplicate.get(target, 0, remaining);
        return target;
    }

    /**
     * Converts a frame of format 35 to ARGB scaled so its longest side is at most maxDimension,
     * then returns a separate bitmap, rotated when rotationDegrees is non-zero; it returns null
     * for another format or a non-positive size. The conversion holds bufferLock because the
     * pixel, plane and bitmap buffers are static.
     */
    public static Bitmap imageToBitmap(Image image, int rotationDegrees, int maxDimension) {
        if (image.getFormat() != 35) {
            return null;
        }
        final int width = image.getWidth();
        final int height = image.getHeight();
        if (width <= 0) {
            return null;
        } else if (height <= 0) {
            return null;
        }
        final int longestSide = Math.max(width, height);
        float scale = 1.0f;
        // A maxDimension of 0 or less disables scaling; e.g. 1920x1080 with maxDimension 640 gives
        // scale 1/3 and a 640x360 target, with each side kept at least 1.
        if (maxDimension > 0 && longestSide > maxDimension) {
            scale = (float) maxDimension / longestSide;
        }
        final int targetWidth = Math.max(Rounding.roundToInt(width * scale), 1);
        final int targetHeight = Math.max(Rounding.roundToInt(height * scale), 1);
        int[] pixels;
        synchronized (bufferLock) {
            int length = pixelBuffer.length;
            int needed = targetWidth * targetHeight;
            // The pixel buffer only grows, so it may hold more entries than this frame uses;
            // setPixels reads only the first targetWidth*targetHeight.
            if (length < needed) {
                pixelBuffer = new int[needed];
            }
            pixels = pixelBuffer;
        final int frameWidth = image.getWidth();
        final int frameHeight = image.getHeight();
        final Image.Plane plane = image.getPlanes()[0];
        final Image.Plane plane2 = image.getPlanes()[1];
        final Image.Plane plane3 = image.getPlanes()[2];
        final int yRowStride = plane.getRowStride();
        final int uvRowStride = plane2.getRowStride();
        final int uvPixelStride = plane2.getPixelStride();
        // Each plane is copied from its start and stored back into its static field, so the next
        // call can reuse the array.
        final byte[] yData = copyBuffer(plane.getBuffer(), yBytes);
        yBytes = yData;
        final byte[] uData = copyBuffer(plane2.getBuffer(), uBytes);
        uBytes = uData;
        final byte[] vData = copyBuffer(plane3.getBuffer(), vBytes);
        vBytes = vData;
        // Same size means no scaling, so the whole frame is passed with its strides to
        // ThreetwoRaster.INSTANCE.yuv420ToArgb.
        if (targetWidth == frameWidth && targetHeight == frameHeight) {
            ThreetwoRaster.INSTANCE.yuv420ToArgb(yData, yRowStride, uData, vData, uvRowStride, uvPixelStride,
                    frameWidth, frameHeight, pixels);
        } else {
            // Nearest-neighbour downscale with BT.601 YUV to ARGB conversion
            int index = 0;
            for (int row = 0; row < targetHeight; row++) {
                // Picks the nearest source pixel by integer division, e.g. target row 100 of 360
                // in a 1080-row frame reads source row 300.
                final int sourceRow = row * frameHeight / targetHeight;
                final int yRowStart = sourceRow * yRowStride;
                // Chroma planes are sampled at half resolution in both directions, so the source
                // row and column are halved and then scaled by the chroma strides.
                final int uvRowStart = sourceRow / 2 * uvRowStride;
                for (int column = 0; column < targetWidth; column++) {
                    final int sourceColumn = column * frameWidth / targetWidth;
                    final int y = (yData[yRowStart + sourceColumn] & 255) - 16;
                    final int uvIndex = sourceColumn / 2 * uvPixelStride + uvRowStart;
                    // Chroma indexes are clamped to the last byte of the copied plane so reads
                    // stay inside it at the edges.
                    final int u = (uData[Math.min(uvIndex, uData.length - 1)] & 255) - 128;
                    final int v = (vData[Math.min(uvIndex, vData.length - 1)] & 255) - 128;
                    // Fixed-point arithmetic scaled by 256, with 128 added for rounding; e.g. Y
                    // byte 235 with neutral chroma gives (219*298+128)>>8 = 255 in each channel,
                    // and Y byte 16 gives 0, black.
                    final int luma = Math.max(0, y) * 298;
                    // Channels are clamped to 0..255 and packed as opaque alpha, red, green and
                    // blue from high to low byte.
                    final int red = MathUtils.coerceIn(v * 409 + luma + 128 >> 8, 0, 255) << 16 | 0xff000000;
                    final int green = MathUtils.coerceIn(luma - u * 100 - v * 208 + 128 >> 8, 0, 255) << 8 | red;
                    pixels[index] = MathUtils.coerceIn(u * 516 + luma + 128 >> 8, 0, 255) | green;
                    index++;
                }
            }
        }
        Bitmap bitmap;
        synchronized (bufferLock) {
            bitmap = cachedBitmap;
            if (bitmap != null) {
                // The cached bitmap is reused only when it matches the target size and is not
                // recycled; otherwise a new one replaces it.
                if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight || bitmap.isRecycled()) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                    cachedBitmap = bitmap;
                }
            } else {
                bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                cachedBitmap = bitmap;
            }
            bitmap.setPixels(pixels, 0, targetWidth, 0, 0, targetWidth, targetHeight);
        }
        // Callers recycle what they receive, so rotation 0 returns an immutable copy and other
        // angles return a filtered rotated bitmap, where 90 or 270 swaps width and height.
        if (rotationDegrees == 0) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged without a
        // checked-exception declaration; the RuntimeException return type lets callers write throw
        // sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
