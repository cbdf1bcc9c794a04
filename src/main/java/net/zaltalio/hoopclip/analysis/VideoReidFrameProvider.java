/*
 * Serves bitmaps for requested frame numbers by seeking a VideoFrameExtractor. The extractor is
 * opened on the video in the constructor, with maximumWidth and false passed through. It stays
 * open for the object's lifetime, so close must be called when done to release it. Because the
 * class is Closeable, try-with-resources can manage that.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;

import app.reflect.DefaultConstructorMarker;

import app.analysis.VideoFrameExtractor;

import java.io.Closeable;
import java.io.File;

public final class VideoReidFrameProvider implements ReidFrameProvider, Closeable {
    @org.jetbrains.annotations.NotNull
    private final File video;
    private final double fps;
    private final int maximumWidth;
    @org.jetbrains.annotations.NotNull
    private final VideoFrameExtractor reader;
    public static final int $stable = 8;
    
    public VideoReidFrameProvider(@org.jetbrains.annotations.NotNull
    File video, double fps, int maximumWidth) {
        super();
        this.video = video;
        this.fps = fps;
        this.maximumWidth = maximumWidth;
        reader = new VideoFrameExtractor(video, maximumWidth, false);
    }
    
    /** 省略 maximumWidth（掩码第 3 位）时取 960。 */
    public VideoReidFrameProvider(File video, double fps, int maximumWidth, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 replaces whatever width was passed with 960; mask 0 keeps the passed
        // width.
        this(video, fps, (mask & 4) != 0 ? 960 : maximumWidth);
    }
    
    @java.lang.Override
    public void close() {
        reader.close();
    }
    
    /** 帧号从 1 开始，按 fps 换算为秒。 */
    @java.lang.Override
    public Bitmap frame(int frame) {
        // Frame 1 maps to 0.0, and frame 31 at fps 30 maps to 1.0. Frame 0 or below is clamped to
        // 0.0. The int is divided by a double, so fps 0 gives NaN for frame 1 and Infinity for
        // later frames instead of throwing.
        int previous = frame - 1;
        return reader.frameAt((previous < 0 ? 0 : previous) / fps);
    }
}
