// Stand-in: CameraX video.MediaSpec: b is its audio spec, whose e is the channel count (-1 = auto,
// 0 = no audio), as Recorder's audio check reads it.
package o0;

public final class e_2 {
    public static final class Audio {
        public int e = -1;
    }

    public final Audio b = new Audio();
}
