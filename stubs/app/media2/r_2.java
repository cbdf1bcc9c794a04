// Adapter: androidx.media3.exoplayer.ExoPlayer.Builder (a = build).
package app.media2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Unlike ExoPlayer.Builder, a() can build more than once.
 */
public final class r_2 {
    private final Context context;

    public r_2(Context context) {
        this.context = context;
    }

    public final e0_2 a() {
        return new e0_2(context, new ExoPlayer.Builder(context).build());
    }
}
