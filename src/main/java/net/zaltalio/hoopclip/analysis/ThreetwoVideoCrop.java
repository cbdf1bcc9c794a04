/*
 * Resolves a horizontal crop range for a video from an override table keyed by a lowercased,
 * h_2.D-processed file name, falling back to the full width. It also rescales ranges between
 * widths. clamp backs every returned crop, so each one is non-empty and inside the frame.
 */
package net.zaltalio.hoopclip.analysis;

import ba.g_2;

import ca.w_2;

import java.util.Locale;
import java.util.Map;

import xa.h_2;

public final class ThreetwoVideoCrop {
    public static final int $stable = 8;
    public static final ThreetwoVideoCrop INSTANCE = new ThreetwoVideoCrop();
    private static final Map<String, g_2> overrides = w_2.i;

    private ThreetwoVideoCrop() {
    }

    private final VideoCrop clamp(int left, int right, int width) {
        int maxWidth = Math.max(width, 1);
        int clampedLeft = Math.min(Math.max(0, left), maxWidth - 1);
        // Left lands in 0..width-1 and right in left+1..width, with widths below 1 treated as 1;
        // clamp(-5, 0, 100) gives 0..1.
        return new VideoCrop(clampedLeft, Math.min(Math.max(clampedLeft + 1, right), maxWidth));
    }

    public final boolean hasOverride(String fileName) {
        String lowerCase = h_2.D(fileName, '/').toLowerCase(Locale.ROOT);
        return overrides.containsKey(lowerCase);
    }

    public final VideoCrop resolve(String fileName, int width) {
        String lowerCase = h_2.D(fileName, '/').toLowerCase(Locale.ROOT);
        g_2 override = overrides.get(lowerCase);
        return clamp(override != null ? ((Number) override.i).intValue() : 0, override != null ? ((Number) override.T).intValue() : width, width);
    }

    public final VideoCrop scaled(VideoCrop crop, int reference, int actual) {
        // Rescales in long arithmetic so the product cannot overflow int: 100..300 at reference
        // 400 becomes 200..600 at actual 800. A zero, negative or equal width only clamps.
        return (reference <= 0 || actual <= 0 || reference == actual) ? clamp(crop.getLeft(), crop.getRight(), actual) : clamp((int) (((long) crop.getLeft() * actual) / reference), (int) (((long) crop.getRight() * actual) / reference), actual);
    }

    public final String storedImportName(String fileName) {
        // Unlike hasOverride and resolve, this also applies h_2.D with a backslash, and it returns
        // the matched key rather than a boolean.
        String lowerCase = h_2.D(h_2.D(fileName, '/'), '\\').toLowerCase(Locale.ROOT);
        return overrides.containsKey(lowerCase) ? lowerCase : null;
    }
}
