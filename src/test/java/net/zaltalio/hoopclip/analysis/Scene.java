/*
 * Builds synthetic test-video frames in a fixed 320x180 ARGB buffer that starts grey. The
 * chainable rect, disc and line calls paint over it in call order, so a later shape covers an
 * earlier one. write hands a list of scenes to JCodecShadows.writeVideo and can enlarge each pixel
 * into a square block. Each frame array is built only when the encoder's list asks for that index.
 */
package net.zaltalio.hoopclip.analysis;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** One made test-video frame: solid shapes on a grey court, in the colours the inference stand-in detects. */
final class Scene {
    static final int W = 320;
    static final int H = 180;
    static final int GREY = 0xff737373;
    static final int ORANGE = 0xffff8c00; // ball
    static final int RED = 0xffe60d0d;    // rim
    static final int BLUE = 0xff1a40e6;   // person
    static final int[] JOINTS = {0xffffff00, 0xff00d900, 0xff00e6e6, 0xffe600e6, 0xffffffff, 0xff000000};

    /**
     * Row-major: pixel (x, y) is at index y * W + x.
     */
    final int[] pixels = new int[W * H];

    Scene() {
        java.util.Arrays.fill(pixels, GREY);
    }

    /**
     * Fills the half-open box [x1, x2) by [y1, y2), clipped to the frame. Fractional starts are
     * truncated and the ends are compared as doubles, so rect(10.5, 0, 12.5, 1, c) paints x = 10,
     * 11 and 12.
     */
    Scene rect(double x1, double y1, double x2, double y2, int color) {
        for (int y = (int) Math.max(0, y1); y < Math.min(H, y2); y++) {
            for (int x = (int) Math.max(0, x1); x < Math.min(W, x2); x++) {
                pixels[y * W + x] = color;
            }
        }
        return this;
    }

    /**
     * Scans the bounding square and keeps each integer pixel within distance r of the centre, so
     * disc(100, 50, 8, c) spans x = 92..108 on row 50. Pixels outside the frame are skipped rather
     * than wrapped.
     */
    Scene disc(double cx, double cy, double r, int color) {
        for (int y = (int) (cy - r); y <= cy + r; y++) {
            for (int x = (int) (cx - r); x <= cx + r; x++) {
                if (x >= 0 && y >= 0 && x < W && y < H && (x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) {
                    pixels[y * W + x] = color;
                }
            }
        }
        return this;
    }

    Scene line(double x1, double y1, double x2, double y2, double width, int color) {
        // Uses one more step than the rounded-up length, so neighbouring discs are under a pixel
        // apart. For (0,0) to (3,4) the length is 5, steps is 6, and 7 discs are drawn 5/6 px
        // apart. A zero-length line still draws two discs on the point.
        int steps = (int) Math.ceil(Math.hypot(x2 - x1, y2 - y1)) + 1;
        for (int i = 0; i <= steps; i++) {
            disc(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, width / 2, color);
        }
        return this;
    }

    static File write(File file, int fps, List<Scene> scenes) throws IOException {
        // Scale 1 writes the scenes at their own 320x180 size.
        return write(file, fps, scenes, 1);
    }

    /** Writes the scenes enlarged by a whole factor (each pixel a scale x scale square), one frame at a time. */
    static File write(File file, int fps, List<Scene> scenes, int scale) throws IOException {
        JCodecShadows.writeVideo(file, fps, W * scale, H * scale, new java.util.AbstractList<int[]>() {
            @Override
            public int[] get(int index) {
                int[] frame = new int[W * H * scale * scale];
                for (int i = 0; i < frame.length; i++) {
                    // Maps output index i back to a source pixel. The source row is i /
                    // (W*scale*scale) and the source column is (i % (W*scale)) / scale. With scale
                    // 2 and i = 1283, the output row is 2 and the column is 3, so the source pixel
                    // is row 1, column 1.
                    frame[i] = scenes.get(index).pixels[i / (W * scale * scale) * W + i % (W * scale) / scale];
                }
                return frame;
            }

            @Override
            public int size() {
                return scenes.size();
            }
        });
        return file;
    }
}
