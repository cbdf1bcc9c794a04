// Stand-in: the encoder factory a CameraX Recorder is built with (video and audio).
package app.extensions;

public interface ExtensionLoader {
}
