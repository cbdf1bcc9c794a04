// Adapter: androidx.media3.exoplayer.ExoPlayer.Builder under its renamed name (a = build).
package app.media2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public class r_2 {
    public final ExoPlayer.Builder real;

    public r_2(Context context) {
        this.real = new ExoPlayer.Builder(context);
    }

    public e0_2 a() {
        return new e0_2(real.build());
    }
}
