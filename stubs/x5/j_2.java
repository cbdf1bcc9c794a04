// Adapter: media3-muxer's Muxer.TrackToken (the handle of a track a muxer added).
package x5;

public interface j_2 {
}
