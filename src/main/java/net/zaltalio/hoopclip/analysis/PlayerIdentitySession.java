/*
 * Bundles an appearance encoder with a video frame provider so both can be held and released as
 * one Closeable. Companion.create builds a session only when PlayerReidRuntime yields an encoder;
 * it wraps that encoder in CachedAppearanceEncoder and opens a VideoReidFrameProvider on the given
 * video file with d. Otherwise it returns null. Callers reach both parts through the getters and
 * must call close when done.
 */
package net.zaltalio.hoopclip.analysis;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

public final class PlayerIdentitySession implements Closeable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final AppearanceEncoder encoder;
    private final VideoReidFrameProvider provider;

    private PlayerIdentitySession(AppearanceEncoder appearanceEncoder, VideoReidFrameProvider videoReidFrameProvider) {
        this.encoder = appearanceEncoder;
        this.provider = videoReidFrameProvider;
    }

    public PlayerIdentitySession(AppearanceEncoder appearanceEncoder, VideoReidFrameProvider videoReidFrameProvider, pa.f_2 defaultConstructorMarker) {
        this(appearanceEncoder, videoReidFrameProvider);
    }

    public final AppearanceEncoder getEncoder() {
        return this.encoder;
    }

    public final VideoReidFrameProvider getProvider() {
        return this.provider;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // The provider is closed first. The finally block still closes the encoder if
        // provider.close throws, so one failure does not leave the other resource open.
        try {
            this.provider.close();
        } finally {
            this.encoder.close();
        }
    }

    public static final class Companion {
        public Companion(pa.f_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static PlayerIdentitySession create(Context context, File file, double d, boolean z, boolean z2) {
            pa.j_2.e("context", context);
            pa.j_2.e("video", file);
            AppearanceEncoder appearanceEncoderCreateEncoderIfEnabled = PlayerReidRuntime.INSTANCE.createEncoderIfEnabled(context, z, z2);
            // When the runtime yields no encoder for these flags, no session is built and the
            // video is never opened.
            if (appearanceEncoderCreateEncoderIfEnabled == null) {
                return null;
            }
            return new PlayerIdentitySession(new CachedAppearanceEncoder(appearanceEncoderCreateEncoderIfEnabled), new VideoReidFrameProvider(file, d, 0, 4, null), null);
        }
    }
}
