/*
 * Creates Muxer instances for an output path, and gives an e1_2 for an integer id.
 */
package app.muxer;

import m9.e1_2;

public interface MuxerProvider {
    e1_2 createTrack(int formatId);

    Muxer createMuxer(String path) throws MuxerException;
}
