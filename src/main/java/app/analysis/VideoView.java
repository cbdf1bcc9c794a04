/*
 * Shows video in a TextureView inside a frame layout, building a new player for each URI. Playback
 * needs both a uri from setVideoURI and a Surface from onSurfaceTextureAvailable, and
 * startPlayback returns early until both exist, so whichever arrives second starts it. Each start
 * releases the previous player and registers a VideoPlayerListener that reports size, completion
 * and readiness back into this view's fields. updateTransform scales the texture to fill or fit
 * the video aspect ratio whenever the video size, view size or fill mode changes, and detaching
 * releases both player and surface.
 */
package app.analysis;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.media2.e0_2;
import app.media2.r_2;

import ba.n_2;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

import m9.c0_2;
import m9.e1_2;
import m9.j0_2;

import app.reflect.j_2;

import t5.a0_2;
import t5.b0_2;
import t5.d0_2;
import t5.g0_2;
import t5.v;
import t5.x_2;
import t5.y_2;
import t5.z_2;

public final class VideoView extends FrameLayout
    implements TextureView.SurfaceTextureListener {

    public final TextureView textureView;

    public Uri uri;

    public Surface surface;
    public e0_2 player;

    public int videoWidth;
    public int videoHeight;

    public boolean prepared;
    public boolean autoPlay;

    public Integer pendingSeekMs;

    public Function0<n_2> onCompletion;

    public boolean muted;
    public boolean fill = true; // fit / fill

    public VideoView(Context context) {
        super(context, null);

        j_2.e("context", context);

        textureView = new TextureView(context);

        setClipChildren(true);
        setClipToPadding(true);
        setClipToOutline(true);

        addView(textureView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));

        textureView.setSurfaceTextureListener(this);
    }

    // ===== TRANSFORM =====

    public final void updateTransform() {

        int vw = videoWidth;
        int vh = videoHeight;

        int w = textureView.getWidth();
        int h = textureView.getHeight();

        // Before layout or before a video size is reported, one of these is 0 and the previous
        // transform is kept.
        if (vw <= 0 || vh <= 0 || w <= 0 || h <= 0) return;

        // Example: a 1000x500 view with 1920x1080 video gives ratios 0.521 and 0.463, so fill
        // picks 0.521 (1000x562.5) and fit picks 0.463 (888.9x500).
        float scale = fill
            ? Math.max((float) w / vw, (float) h / vh) // fill
            : Math.min((float) w / vw, (float) h / vh); // fit

        float scaledW = vw * scale;
        float scaledH = vh * scale;

        Matrix m = new Matrix();

        // TextureView already stretches content to the view bounds, so the matrix scales relative
        // to the view; for the fill example this is 1.0 by 1.125.
        m.setScale(scaledW / w, scaledH / h);

        // Centres the scaled frame, so the fill example shifts up by 31.25 and the fit example
        // shifts right by about 55.6.
        m.postTranslate((w - scaledW) / 2f, (h - scaledH) / 2f);

        textureView.setTransform(m);
    }

    // ===== PLAYER =====

    public final void startPlayback() {
        Surface s = surface;
        Uri u = uri;

        if (u == null || s == null) return;

        e0_2 p = player;

        // The old player is released before a new one is built, so only one player ever holds the
        // surface.
        if (p != null) {
            p.J();
        }

        player = null;
        prepared = false;

        Context ctx = getContext();

        e0_2 newPlayer = new r_2(ctx).a();

        player = newPlayer;

        newPlayer.W();
        newPlayer.L();
        // The new player gets the current Surface, the same call that onSurfaceTextureAvailable
        // makes when it reattaches a surface.
        newPlayer.Q(s);
        newPlayer.H(-1, -1);

        v m = new v();
        c0_2 keyInfo = j0_2.T;
        e1_2 thumb = e1_2.W;

        b0_2 type = b0_2.a;

        a0_2 mediaItem = new a0_2(u, null, null, Collections.emptyList(), thumb, -9223372036854775807L);
        y_2 mediaPlayer = new y_2();
        z_2 mediaEntry = new z_2(mediaPlayer);

        g0_2 channel = g0_2.B;

        d0_2 mediaItemObj = new d0_2("", new x_2(m), mediaItem, mediaEntry, channel, type);

        e1_2 parsedSource = j0_2.s(mediaItemObj);

        newPlayer.W();

        ArrayList mediaList = newPlayer.s(parsedSource);

        newPlayer.W();
        newPlayer.N(mediaList, -1, -9223372036854775807L, true);

        newPlayer.P(0);

        e0_2 p2 = player;

        if (p2 != null) {
            // Reapplies the stored mute flag, because the new player does not inherit it from the
            // one just released.
            p2.R(muted ? 0f : 1f);
        }

        // register listener

        VideoPlayerListener listener =
            new VideoPlayerListener(this, newPlayer);

        // The listener is registered before I() is called, so ready and size events from the new
        // player reach this view.
        newPlayer.l.a(listener);

        newPlayer.I();


        if (autoPlay) {
            newPlayer.O(true);
        }
    }

    // ===== PUBLIC API =====

    public final int getCurrentPosition() {

        e0_2 p = player;

        if (p != null) {
            // The player's position is narrowed to int.
            return (int) p.x();
        }

        Integer pending = pendingSeekMs;

        // With no player, a stored seek stands in as the position, and otherwise 0 is returned.
        return pending != null ? pending : 0;
    }

    public final int getDuration() {

        e0_2 p = player;

        if (p != null) {

            long d = p.B();

            // A zero or negative duration from the player is reported as 0.
            if (d > 0) {
                return (int) d;
            }
        }

        return 0;
    }
    public final boolean getFill() { return fill; }
    public final boolean getMuted() { return muted; }
    public final Function0<n_2> getOnCompletion() {
        return onCompletion;
    }
    public final void setFill(boolean value) {
        fill = value;
        updateTransform();
    }
    public final void setMuted(boolean value) {
        // Stored so that later startPlayback calls apply it as well.
        muted = value;

        e0_2 p = player;

        if (p != null) {
            p.R(value ? 0f : 1f);
        }
    }
    public final void setOnCompletion(Function0<n_2> callback) {
        onCompletion = callback;
    }
    public final void setVideoURI(Uri value) {
        j_2.e("uri", value);

        uri = value;
        prepared = false;

        e0_2 p = player;

        if (p != null) {
            p.J();
        }

        player = null;

        // Zeroed so updateTransform does nothing until the new video reports its size.
        videoWidth = 0;
        videoHeight = 0;

        startPlayback();
    }
    @Override
    public final void onDetachedFromWindow() {

        e0_2 p = player;

        if (p != null) {
            p.J();
        }

        player = null;
        prepared = false;

        Surface s = surface;

        if (s != null) {
            // The Surface is released after the player is dropped, so the player is never left
            // with a released surface.
            s.release();
        }

        surface = null;

        super.onDetachedFromWindow();
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }
    // ===== SURFACE =====

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {

        j_2.e("surfaceTexture", texture);

        Surface old = surface;

        // Any earlier Surface is released before wrapping the new texture.
        if (old != null) {
            old.release();
        }

        surface = new Surface(texture);

        e0_2 p = player;

        // An existing player is moved onto the new surface without being rebuilt, so its position
        // and state are kept.
        if (p != null) {
            p.W();
            p.L();
            p.Q(surface);
            p.H(-1, -1);
            return;
        }

        startPlayback();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {

        j_2.e("surfaceTexture", texture);

        e0_2 p = player;

        if (p != null) {
            p.W();
            p.L();
            // The player is detached from the surface before that surface is released.
            p.Q(null);
            p.H(0, 0);
        }

        Surface s = surface;

        if (s != null) {
            s.release();
        }

        surface = null;

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {

        j_2.e("surfaceTexture", texture);

        updateTransform();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
        j_2.e("surfaceTexture", texture);
    }
}
