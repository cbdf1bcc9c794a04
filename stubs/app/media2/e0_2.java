// Adapter: androidx.media3.exoplayer.ExoPlayer under its second R8 name (see b6.e0_2).
package app.media2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class e0_2 extends b6.e0_2 {
    public e0_2(Context context, ExoPlayer exo) {
        super(context, exo);
    }
}
