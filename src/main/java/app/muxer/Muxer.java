/*
 * Contract for a container writer: addTrack returns the j_2 handle that writeSampleData takes with
 * each sample buffer and its BufferInfo.
 */
package app.muxer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

import t5.h0_2;
import t5.p_2;
import x5.j_2;

public interface Muxer {
    void close();

    void setFormat(h0_2 format);

    j_2 addTrack(p_2 format) throws MuxerException;

    void writeSampleData(j_2 positionHolder, ByteBuffer byteBuffer,
                         MediaCodec.BufferInfo bufferInfo) throws MuxerException;
}
