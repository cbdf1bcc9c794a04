// Adapter: ExoPlayerImpl under its renamed name app.media2.e0_2 (see b6.e0_2).
package app.media2;

import androidx.media3.exoplayer.ExoPlayer;

public class e0_2 extends b6.e0_2 {
    public e0_2(ExoPlayer real) {
        super(real);
    }
}
