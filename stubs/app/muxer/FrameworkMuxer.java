// Stand-in: media3-transformer's FrameworkMuxer (media3-transformer and -muxer are not served): the
// app.muxer.Muxer of the highlight export over Android's MediaMuxer, writing an mp4. The MediaMuxer is
// started when the first sample comes, after the tracks were added.
package app.muxer;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import androidx.media3.common.util.MediaFormatUtil;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class FrameworkMuxer implements Muxer {
    private final MediaMuxer mediaMuxer;
    private boolean started;

    private FrameworkMuxer(MediaMuxer mediaMuxer) {
        this.mediaMuxer = mediaMuxer;
    }

    /** The MuxerProvider: mp4 files with H.264/H.265 video and AAC audio. */
    public static final class Factory implements MuxerProvider {
        @Override
        public m9.e1_2 createTrack(int trackType) {
            // Only H.264/H.265 video and AAC audio are offered, and any track type other than 2
            // gets the audio list; media3's FrameworkMuxer also offers H.263 and MPEG-4 video and
            // AMR audio.
            return new m9.e1_2(trackType == 2 ? ImmutableList.<Object>of("video/avc", "video/hevc") : ImmutableList.<Object>of("audio/mp4a-latm"));
        }

        @Override
        public Muxer createMuxer(String path) throws MuxerException {
            try {
                return new FrameworkMuxer(new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4));
            } catch (IOException e) {
                throw new MuxerException("Error creating muxer", e);
            }
        }
    }

    private static final class Track implements x5.j_2 {
        final int index;

        Track(int index) {
            this.index = index;
        }
    }

    @Override
    public x5.j_2 addTrack(t5.p_2 format) throws MuxerException {
        try {
            return new Track(mediaMuxer.addTrack(MediaFormatUtil.createMediaFormatFromFormat(format.format)));
        } catch (RuntimeException e) {
            throw new MuxerException("Failed to add track with format " + format.format, e);
        }
    }

    @Override
    public void setFormat(t5.h0_2 format) {
    }

    @Override
    public void writeSampleData(x5.j_2 track, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) throws MuxerException {
        try {
            if (!started) {
                mediaMuxer.start();
                started = true;
            }
            mediaMuxer.writeSampleData(((Track) track).index, byteBuffer, bufferInfo);
        } catch (RuntimeException e) {
            throw new MuxerException("Failed to write sample at " + bufferInfo.presentationTimeUs + " us", e);
        }
    }

    @Override
    public void close() {
        try {
            if (started) {
                mediaMuxer.stop();
            }
        } finally {
            mediaMuxer.release();
        }
    }
}
