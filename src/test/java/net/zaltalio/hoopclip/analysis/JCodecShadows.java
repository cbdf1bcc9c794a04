/*
 * Replaces Android's media classes under Robolectric with JCodec-backed shadows that share one
 * cache of fully decoded videos. On reading, Extractor hands out 4-byte samples that hold frame
 * indices, Codec queues those indices and builds a YuvImage from the cached ARGB frame when output
 * is read, and Retriever returns Bitmaps of the same frames. A decoder therefore has to be
 * configured with a format that Extractor produced. On writing, Codec in encoder mode encodes the
 * planes a caller fills through getInputImage, and Muxer writes each sample once the next sample
 * gives its duration.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.Surface;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.model.Size;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric shadows (registered in robolectric.properties) that hand Android's video decoding on
 * to JCodec: MediaExtractor, MediaCodec (YUV_420_888 output images, no surface output) and
 * MediaMetadataRetriever read MP4/H.264 files through JCodec's demuxer and decoder; an encoder
 * MediaCodec (YUV_420_888 input images) encodes with JCodec's H.264 encoder and MediaMuxer writes its
 * samples with JCodec's MP4 muxer. Also writes the
 * tests' made videos with JCodec's encoder, and puts OpenCV's native library (from org.openpnp) where
 * the app's System.loadLibrary("opencv_java4") finds it.
 */
public final class JCodecShadows {
    /**
     * Holds only static members and nested shadows, so it is never instantiated.
     */
    private JCodecShadows() {
    }

    /** A decoded video: display-order frames as ARGB, their times and sync flags. */
    public static final class Video {
        public final int width;
        public final int height;
        public final double durationSeconds;
        /**
         * Frames per second, as the packet count over the duration.
         */
        final double fps;
        public final List<int[]> frames = new ArrayList<>();
        /**
         * Filled once per demuxed packet; index i of timesUs and sync is used together with
         * frames.get(i).
         */
        final List<Long> timesUs = new ArrayList<>();
        final List<Boolean> sync = new ArrayList<>();

        /**
         * Reads the file twice: the first pass only demuxes packets for their times and key flags,
         * the second decodes every frame with FrameGrab. The whole video then stays in memory as
         * ARGB ints.
         */
        public Video(File file) throws IOException {
            try (SeekableByteChannel channel = NIOUtils.readableChannel(file)) {
                MP4Demuxer demuxer = MP4Demuxer.createMP4Demuxer(channel);
                DemuxerTrack track = demuxer.getVideoTrack();
                DemuxerTrackMeta meta = track.getMeta();
                width = meta.getVideoCodecMeta().getSize().getWidth();
                height = meta.getVideoCodecMeta().getSize().getHeight();
                durationSeconds = meta.getTotalDuration();
                for (Packet packet = track.nextFrame(); packet != null; packet = track.nextFrame()) {
                    // Seconds to whole microseconds, for example 0.4 s to 400000.
                    timesUs.add(Math.round(packet.getPtsD() * 1e6));
                    sync.add(packet.isKeyFrame());
                }
                // For example, 90 packets over 6.0 s give 15 fps; the 1e-6 floor keeps a zero
                // duration from dividing by zero.
                fps = timesUs.size() / Math.max(durationSeconds, 1e-6);
            }
            try (SeekableByteChannel channel = NIOUtils.readableChannel(file)) {
                FrameGrab grab = FrameGrab.createFrameGrab(channel);
                for (Picture picture = grab.getNativeFrame(); picture != null; picture = grab.getNativeFrame()) {
                    frames.add(argb(picture));
                }
            } catch (org.jcodec.api.JCodecException e) {
                // Wrapped, so callers only have to handle IOException.
                throw new IOException(e);
            }
        }

        /**
         * Converts the decoded picture to JCodec's RGB layout, then packs each pixel into an
         * opaque ARGB int.
         */
        private int[] argb(Picture picture) {
            Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
            byte[] data = rgb.getPlaneData(0);
            int stride = picture.getWidth();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Plane 0 holds the three colour bytes of each pixel side by side.
                    int i = (y * stride + x) * 3;
                    // JCodec keeps samples as signed bytes shifted down by 128, so adding 128
                    // restores 0..255: a stored -128 becomes 0 and 127 becomes 255. writeVideo
                    // applies the opposite shift.
                    pixels[y * width + x] = 0xff000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
                }
            }
            return pixels;
        }

        /**
         * Maps a time to a frame index in the way of MediaMetadataRetriever's options. CLOSEST
         * takes the frame nearest in time, PREVIOUS_SYNC the last key frame at or before it, and
         * NEXT_SYNC the first key frame at or after it. Any other option takes the closer of those
         * two, with ties going to the previous one.
         */
        int frameAt(long timeUs, int option) {
            int nearest = 0;
            for (int i = 0; i < timesUs.size(); i++) {
                // A strict comparison keeps the earlier frame when two are equally near.
                if (Math.abs(timesUs.get(i) - timeUs) < Math.abs(timesUs.get(nearest) - timeUs)) {
                    nearest = i;
                }
            }
            if (option == MediaMetadataRetriever.OPTION_CLOSEST) {
                return nearest;
            }
            int previous = 0;
            // Stops at the first time past timeUs, so it expects the times to rise; index 0 is
            // used when no key frame comes before the time.
            for (int i = 0; i < timesUs.size() && timesUs.get(i) <= timeUs; i++) {
                if (sync.get(i)) {
                    previous = i;
                }
            }
            if (option == MediaMetadataRetriever.OPTION_PREVIOUS_SYNC) {
                return previous;
            }
            int next = previous;
            // Starts from the previous key frame; if no key frame follows, next stays equal to
            // previous.
            for (int i = previous; i < timesUs.size(); i++) {
                if (sync.get(i) && timesUs.get(i) >= timeUs) {
                    next = i;
                    break;
                }
            }
            if (option == MediaMetadataRetriever.OPTION_NEXT_SYNC) {
                return next;
            }
            // For example, with key frames at 0 and 2,000,000 µs and a time of 1,200,000, the
            // distances are 1.2 s and 0.8 s, so the later key frame is chosen.
            return Math.abs(timesUs.get(next) - timeUs) < Math.abs(timesUs.get(previous) - timeUs) ? next : previous;
        }

        /**
         * Builds a new Bitmap from the cached pixel array on each call.
         */
        Bitmap bitmap(int index) {
            return Bitmap.createBitmap(frames.get(index), width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Shared by all the shadows; an entry stays for the life of the process, and a rewritten file
     * gets a new key.
     */
    private static final Map<String, Video> VIDEOS = new HashMap<>();

    /**
     * Synchronized, so two threads opening the same file share one decode. The key includes
     * modification time and length, so a file rewritten with new content, such as a muxer's
     * output, is decoded again.
     */
    static synchronized Video video(String path) throws IOException {
        File file = new File(path);
        String key = file.getAbsolutePath() + "@" + file.lastModified() + ":" + file.length();
        Video video = VIDEOS.get(key);
        if (video == null) {
            video = new Video(file);
            VIDEOS.put(key, video);
        }
        return video;
    }

    /** While set, a read past a video's tenth frame waits for it: a test holds an analysis there. */
    public static volatile java.util.concurrent.CountDownLatch hold;

    @Implements(MediaExtractor.class)
    public static class Extractor {
        /**
         * sample is -1 until selectTrack, and while it is out of range every read reports no
         * sample.
         */
        private String path;
        private Video video;
        private int sample = -1;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            this.path = path;
            // Decodes, or takes from the cache, as soon as the source is set, so a bad file fails
            // here with an IOException.
            this.video = video(path);
        }

        @Implementation
        protected int getTrackCount() {
            // There is no track before setDataSource and after release; otherwise there is the
            // single video track.
            return video == null ? 0 : 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", video.width, video.height);
            format.setLong(MediaFormat.KEY_DURATION, Math.round(video.durationSeconds * 1e6));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, (int) Math.round(video.fps));
            // The extra "jcodec-path" key carries the file to Codec.configure, which looks up the
            // same cached Video with it.
            format.setString("jcodec-path", path);
            return format;
        }

        @Implementation
        protected void selectTrack(int index) {
            // Any index selects the one track and goes back to the first sample.
            sample = 0;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // Maps the extractor's seek modes to the retriever's options; any other mode,
            // SEEK_TO_PREVIOUS_SYNC included, uses the previous key frame.
            int option = mode == MediaExtractor.SEEK_TO_NEXT_SYNC ? MediaMetadataRetriever.OPTION_NEXT_SYNC
                    : mode == MediaExtractor.SEEK_TO_CLOSEST_SYNC ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    : MediaMetadataRetriever.OPTION_PREVIOUS_SYNC;
            sample = video.frameAt(timeUs, option);
        }

        /** A sample carries its frame number; the JCodec codec shadow decodes it. */
        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            // -1 tells the caller that the stream has ended.
            if (sample < 0 || sample >= video.frames.size()) {
                return -1;
            }
            // Read once into a local, so the null check and the await use the same latch even if a
            // test swaps or clears the field in between.
            java.util.concurrent.CountDownLatch latch = hold;
            try {
                // Sample indices up to 10 pass; from 11 on, the read blocks until the latch opens.
                if (sample > 10 && latch != null) latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on with the read instead of failing it.
                Thread.currentThread().interrupt();
            }
            // An absolute put: the frame index goes in as a big-endian int at offset, and the
            // buffer's position is left unchanged.
            buffer.putInt(offset, sample);
            return 4;
        }

        @Implementation
        protected long getSampleTime() {
            return sample >= 0 && sample < video.frames.size() ? video.timesUs.get(sample) : -1;
        }

        @Implementation
        protected int getSampleFlags() {
            return sample >= 0 && sample < video.frames.size() && video.sync.get(sample) ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
        }

        @Implementation
        protected int getSampleTrackIndex() {
            return sample >= 0 && sample < video.frames.size() ? 0 : -1;
        }

        @Implementation
        protected boolean advance() {
            // The index keeps growing past the end; the sample getters then report -1 or no flags.
            sample++;
            return sample < video.frames.size();
        }

        @Implementation
        protected void release() {
            video = null;
        }
    }

    /**
     * One shadow serves as both decoder and encoder, chosen by the flag passed to the constructor.
     */
    @Implements(MediaCodec.class)
    public static class Codec {
        private Video video;
        private boolean inputEnded;
        /**
         * The one reused input buffer; a decoder input carries only the 4-byte frame index.
         */
        private final ByteBuffer input = ByteBuffer.allocate(16);
        /**
         * Each entry holds an output index (-1 for end of stream), a time in µs and the buffer
         * flags, in queue order.
         */
        private final ArrayDeque<long[]> pending = new ArrayDeque<>();
        private final Map<Integer, long[]> outputs = new HashMap<>();
        /**
         * Counts output indices upward, so each output buffer gets its own index.
         */
        private int nextOutput;

        @Implementation
        protected static MediaCodec createDecoderByType(String type) throws IOException {
            if (!"video/avc".equals(type)) {
                throw new IOException("No JCodec decoder for " + type);
            }
            // Calls MediaCodec's private constructor by reflection, which arrives at
            // __constructor__ below with encoder set to false here and true in
            // createEncoderByType.
            return ReflectionHelpers.callConstructor(MediaCodec.class, ClassParameter.from(String.class, type),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        }

        @Implementation
        protected static MediaCodec createEncoderByType(String type) throws IOException {
            if (!"video/avc".equals(type)) {
                throw new IOException("No JCodec encoder for " + type);
            }
            return ReflectionHelpers.callConstructor(MediaCodec.class, ClassParameter.from(String.class, type),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, true));
        }

        private boolean encoder;
        private H264Encoder h264;
        private int width;
        private int height;
        private byte[][] planes;
        private boolean formatReported;
        /**
         * Encoded frames by output index, kept until releaseOutputBuffer.
         */
        private final Map<Integer, ByteBuffer> encoded = new HashMap<>();

        @Implementation
        protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
            this.encoder = encoder;
        }

        @Implementation
        protected MediaFormat getOutputFormat() {
            return MediaFormat.createVideoFormat("video/avc", width, height);
        }

        /** The encoder's input: a YUV_420_888 image over planes that queueInputBuffer encodes. */
        @Implementation
        protected Image getInputImage(int index) {
            // The index is ignored; a new image wraps the same plane arrays each time, so what the
            // caller writes into it is what queueInputBuffer encodes.
            return new YuvImage(width, height, planes);
        }

        @Implementation
        protected ByteBuffer getOutputBuffer(int index) {
            return encoded.get(index);
        }

        /** Output goes to images read with getOutputImage; rendering to a Surface is not offered. */
        @Implementation
        protected void configure(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) throws IOException {
            if (encoder) {
                width = format.getInteger(MediaFormat.KEY_WIDTH);
                height = format.getInteger(MediaFormat.KEY_HEIGHT);
                h264 = H264Encoder.createH264Encoder();
                // Chroma planes hold 4:2:0 samples rounded up for odd sizes; for example, 161x97
                // gives 81*49 = 3969 bytes per plane.
                int chroma = ((width + 1) / 2) * ((height + 1) / 2);
                planes = new byte[][]{new byte[width * height], new byte[chroma], new byte[chroma]};
                return;
            }
            if (surface != null) {
                // Decoded output is only offered as images, so a surface is rejected.
                throw new IllegalArgumentException("JCodec decoder has no surface output");
            }
            // The format must come from Extractor.getTrackFormat, since only that format carries
            // the path.
            video = video(format.getString("jcodec-path"));
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected int dequeueInputBuffer(long timeoutUs) {
            // Always offers buffer 0 until end of stream has been queued, then offers none.
            return inputEnded ? -1 : 0;
        }

        @Implementation
        protected ByteBuffer getInputBuffer(int index) {
            // clear() resets position and limit, so the caller writes from the start each time.
            input.clear();
            return input;
        }

        @Implementation
        protected void queueInputBuffer(int index, int offset, int size, long timeUs, int flags) {
            if (encoder) {
                // Only a positive size means the planes hold a frame; the size value is not used
                // otherwise.
                if (size > 0) {
                    // Video-range BT.601 input to JCodec's full-range signed planes.
                    Picture picture = Picture.create(width, height, ColorSpace.YUV420J);
                    for (int p = 0; p < 3; p++) {
                        byte[] in = planes[p];
                        byte[] out = picture.getPlaneData(p);
                        for (int i = 0; i < out.length && i < in.length; i++) {
                            int v = in[i] & 255;
                            // Video-range to full-range: luma (v-16)*255/219 maps 16 to 0 and 235
                            // to 255; chroma (v-128)*255/224+128 maps 240 to 255. The result is
                            // clamped and shifted by -128 into JCodec's signed storage.
                            int full = p == 0 ? (v - 16) * 255 / 219 : (v - 128) * 255 / 224 + 128;
                            out[i] = (byte) (Math.max(0, Math.min(255, full)) - 128);
                        }
                    }
                    // The output buffer leaves room for more than a whole raw frame, so one
                    // encoded frame fits.
                    VideoEncoder.EncodedFrame frame = h264.encodeFrame(picture, ByteBuffer.allocate(width * height * 3 + 4096));
                    ByteBuffer data = frame.getData();
                    encoded.put(nextOutput, data);
                    // The pending entry refers to the stored bytes by index and marks key frames
                    // with BUFFER_FLAG_KEY_FRAME.
                    pending.add(new long[]{nextOutput++, timeUs, frame.isKeyFrame() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0});
                }
                if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    inputEnded = true;
                    // -1 marks the end of stream; it carries no encoded data.
                    pending.add(new long[]{-1, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM});
                }
                return;
            }
            if (size > 0) {
                // Reads back the frame index that Extractor.readSampleData wrote at this offset.
                pending.add(new long[]{input.getInt(offset), timeUs, 0});
            }
            if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                inputEnded = true;
                pending.add(new long[]{-1, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM});
            }
        }

        @Implementation
        protected int dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            if (encoder) {
                // The first dequeue reports the format change once, so the caller can read
                // getOutputFormat and add its muxer track before any sample arrives.
                if (!formatReported) {
                    formatReported = true;
                    return MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
                }
                long[] out = pending.poll();
                if (out == null) {
                    return MediaCodec.INFO_TRY_AGAIN_LATER;
                }
                // The end-of-stream entry takes a new index that has no stored bytes, so its
                // reported size is 0.
                int index = out[0] < 0 ? nextOutput++ : (int) out[0];
                ByteBuffer data = encoded.get(index);
                info.set(0, data == null ? 0 : data.remaining(), out[1], (int) out[2]);
                return index;
            }
            long[] next = pending.poll();
            if (next == null) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            // A frame is reported at its YUV 4:2:0 size, for example 160*96*3/2 = 23040 bytes, and
            // end of stream at 0.
            int size = next[0] < 0 ? 0 : video.width * video.height * 3 / 2;
            info.set(0, size, next[1], (int) next[2]);
            // The entry stays in outputs until releaseOutputBuffer, so getOutputImage can still
            // build the frame.
            outputs.put(nextOutput, next);
            return nextOutput++;
        }

        @Implementation
        protected Image getOutputImage(int index) {
            long[] output = outputs.get(index);
            // Null for end of stream or a released index; otherwise the YUV image is built from
            // the cached ARGB frame.
            return output == null || output[0] < 0 ? null : new YuvImage(video, (int) output[0], output[1]);
        }

        @Implementation
        protected void releaseOutputBuffer(int index, boolean render) {
            // A shadow acts as only one of the two roles, so only one of these maps holds the
            // index.
            outputs.remove(index);
            encoded.remove(index);
        }

        @Implementation
        protected void stop() {
        }

        @Implementation
        protected void release() {
            video = null;
        }
    }

    /** A decoded frame as a YUV_420_888 image (BT.601 video range, chroma planes at half size). */
    static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final long timestampNs;
        private final Plane[] planes;

        /**
         * The encoder's input image uses the given arrays directly, so writes through its plane
         * buffers land in the arrays that queueInputBuffer reads.
         */
        YuvImage(int width, int height, byte[][] data) {
            this.width = width;
            this.height = height;
            // Encoder input carries no timestamp; the time comes with queueInputBuffer.
            this.timestampNs = 0;
            int chromaWidth = (width + 1) / 2;
            planes = new Plane[]{plane(data[0], width), plane(data[1], chromaWidth), plane(data[2], chromaWidth)};
        }

        YuvImage(Video video, int index, long timeUs) {
            width = video.width;
            height = video.height;
            // Microseconds to the nanoseconds that Image timestamps use.
            timestampNs = timeUs * 1000;
            int[] argb = video.frames.get(index);
            int chromaWidth = (width + 1) / 2;
            int chromaHeight = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    int pixel = argb[row * width + column];
                    int r = pixel >> 16 & 255;
                    int g = pixel >> 8 & 255;
                    int b = pixel & 255;
                    // BT.601 video range in 8-bit fixed point: black (0,0,0) gives Y = 16 + (128
                    // >> 8) = 16, and white gives 16 + (56228 >> 8) = 235.
                    y[row * width + column] = (byte) (16 + (66 * r + 129 * g + 25 * b + 128 >> 8));
                    // Each 2x2 block takes its chroma from its top-left pixel, without averaging;
                    // black and white both give U = V = 128.
                    if (row % 2 == 0 && column % 2 == 0) {
                        int c = row / 2 * chromaWidth + column / 2;
                        u[c] = (byte) (128 + (-38 * r - 74 * g + 112 * b + 128 >> 8));
                        v[c] = (byte) (128 + (112 * r - 94 * g - 18 * b + 128 >> 8));
                    }
                }
            }
            planes = new Plane[]{plane(y, width), plane(u, chromaWidth), plane(v, chromaWidth)};
        }

        /**
         * Planar layout: pixel stride 1 and row stride equal to the plane's width; getBuffer wraps
         * a new buffer each time, so its position always starts at 0.
         */
        private static Plane plane(byte[] data, int rowStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(data);
                }
            };
        }

        @Override
        public int getFormat() {
            return 35;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestampNs;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    /** MediaMuxer for one H.264 track: JCodec's MP4 muxer takes the samples (Annex B, SPS/PPS in key frames). */
    @Implements(MediaMuxer.class)
    public static class Muxer {
        /**
         * Muxer writes each sample one call late: a sample is held until the next one arrives,
         * because its duration is the gap to the next sample's time.
         */
        private SeekableByteChannel channel;
        private MP4Muxer muxer;
        private MuxerTrack track;
        private MediaFormat format;
        private ByteBuffer previous;
        private long previousUs;
        private int previousFlags;
        private long frameNo;

        @Implementation
        protected void __constructor__(String path, int outputFormat) throws IOException {
            // The file is opened as soon as the muxer is built; the output format argument is
            // ignored.
            channel = NIOUtils.writableChannel(new File(path));
            muxer = MP4Muxer.createMP4MuxerToChannel(channel);
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            this.format = format;
            // One H.264 track sized from the format, always at index 0.
            track = muxer.addVideoTrack(org.jcodec.common.Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(
                    new Size(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT)), ColorSpace.YUV420J));
            return 0;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
            // Copies just the sample's bytes, so the held sample does not depend on the caller's
            // buffer after this call; duplicate() leaves the caller's position and limit
            // untouched.
            ByteBuffer copy = ByteBuffer.allocate(info.size);
            ByteBuffer source = data.duplicate();
            source.position(info.offset).limit(info.offset + info.size);
            copy.put(source).flip();
            // For example, samples at 0 and 66666 µs give the first sample a 66666 µs duration,
            // which is 5999 ticks; on the first call nothing is held yet, so nothing is written.
            flush(info.presentationTimeUs - previousUs);
            previous = copy;
            previousUs = info.presentationTimeUs;
            previousFlags = info.flags;
        }

        private void flush(long durationUs) throws IOException {
            if (previous != null) {
                // Times go from µs to a 90 kHz timescale by *9/100: 1,000,000 µs becomes 90,000
                // ticks.
                track.addFrame(Packet.createPacket(previous, previousUs * 9 / 100, 90000, durationUs * 9 / 100, frameNo++,
                        (previousFlags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
                previous = null;
            }
        }

        @Implementation
        protected void stop() throws IOException {
            // The last sample has no successor, so it gets a fixed 33333 µs (2999 ticks), about
            // one frame at 30 fps; finish then writes the MP4 index before the channel closes.
            flush(33333);
            muxer.finish();
            channel.close();
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever {
        private Video video;

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void setDataSource(String path) {
            try {
                video = video(path);
            } catch (IOException e) {
                // Decode failures come out as IllegalArgumentException, since this setDataSource
                // declares no checked exception.
                throw new IllegalArgumentException(e);
            }
        }

        @Implementation
        protected String extractMetadata(int key) {
            if (video == null) {
                return null;
            }
            switch (key) {
                // Milliseconds as a string, for example 6.0 s becomes "6000".
                case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(Math.round(video.durationSeconds * 1000));
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return String.valueOf(video.width);
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return String.valueOf(video.height);
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION: return "0";
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT: return String.valueOf(video.frames.size());
                case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO: return "yes";
                case MediaMetadataRetriever.METADATA_KEY_MIMETYPE: return "video/mp4";
                default: return null;
            }
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // A negative time is clamped to 0 before the frame is chosen.
            return video == null ? null : video.bitmap(video.frameAt(Math.max(0, timeUs), option));
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs) {
            return getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }

        @Implementation
        protected Bitmap getFrameAtTime() {
            return getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }

        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
            Bitmap frame = getFrameAtTime(timeUs, option);
            if (frame == null) {
                return null;
            }
            // Fits the frame inside the target while keeping its aspect ratio: 160x96 into 80x80
            // uses min(0.5, 0.833) = 0.5, giving 80x48. The max(1, ...) below keeps a side from
            // reaching 0.
            float scale = Math.min((float) dstWidth / frame.getWidth(), (float) dstHeight / frame.getHeight());
            return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        }

        @Implementation
        protected Bitmap getFrameAtIndex(int index, MediaMetadataRetriever.BitmapParams params) {
            // params is ignored; an index out of range gives null.
            return video == null || index < 0 || index >= video.frames.size() ? null : video.bitmap(index);
        }

        @Implementation
        protected Bitmap getFrameAtIndex(int index) {
            return getFrameAtIndex(index, null);
        }

        @Implementation
        protected void release() {
            video = null;
        }

        /**
         * Same as release: drops the video, so later calls return null.
         */
        @Implementation
        protected void close() {
            video = null;
        }
    }

    /** Encodes ARGB frames (all width x height) as an H.264 MP4 with JCodec's encoder. */
    public static void writeVideo(File file, int fps, int width, int height, List<int[]> frames) throws IOException {
        // Each ARGB array must hold at least width*height pixels; alpha is dropped and each
        // channel is shifted down by 128 into JCodec's signed RGB.
        try (SeekableByteChannel channel = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(channel, Rational.R(fps, 1));
            for (int[] argb : frames) {
                Picture picture = Picture.create(width, height, ColorSpace.RGB);
                byte[] data = picture.getPlaneData(0);
                for (int i = 0; i < width * height; i++) {
                    data[i * 3] = (byte) ((argb[i] >> 16 & 255) - 128);
                    data[i * 3 + 1] = (byte) ((argb[i] >> 8 & 255) - 128);
                    data[i * 3 + 2] = (byte) ((argb[i] & 255) - 128);
                }
                encoder.encodeNativeFrame(picture);
            }
            // finish() writes the container's index; without it the file can't be demuxed.
            encoder.finish();
        }
    }

    /**
     * Copies org.openpnp's OpenCV library for this machine's architecture into the first
     * java.library.path directory (set by the pom's surefire argLine) as libopencv_java4.so, the name
     * the app loads.
     */
    public static synchronized void installOpenCv() throws IOException {
        // Uses only the first entry of java.library.path.
        Path directory = Paths.get(System.getProperty("java.library.path").split(File.pathSeparator)[0]);
        Path target = directory.resolve(System.mapLibraryName("opencv_java4"));
        // Returns early if the library is already in place, so repeated calls do no work.
        if (Files.exists(target)) {
            return;
        }
        String arch = System.getProperty("os.arch");
        // An arm64 machine, reported under either name, picks ARMv8; every other architecture uses
        // the x86_64 build.
        String folder = arch.equals("aarch64") || arch.equals("arm64") ? "ARMv8" : "x86_64";
        Files.createDirectories(directory);
        try (InputStream library = nu.pattern.OpenCV.class.getResourceAsStream(
                "/nu/pattern/opencv/linux/" + folder + "/libopencv_java490.so")) {
            // The resource is null when the jar has no such file, and that is turned into an
            // IOException.
            if (library == null) {
                throw new IOException("No OpenCV library for " + arch);
            }
            // REPLACE_EXISTING covers a file that appeared after the exists check above.
            Files.copy(library, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
