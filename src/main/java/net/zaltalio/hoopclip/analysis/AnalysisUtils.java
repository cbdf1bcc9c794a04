package net.zaltalio.hoopclip.analysis;

import android.util.Log;

/**
 * Shared small helpers: frame-order comparisons, hash folding, label text and state names for logs.
 * TextFormat and AnalysisText are the same helpers under the names their callers use.
 */
public class AnalysisUtils {
    AnalysisUtils() {
    }

    /** Orders boxes by frame: compares {@code frame} (the left box's frame) with the right box's frame. */
    public static int compareFrame(PixelBox box, int frame) {
        return Integer.compare(frame, box.getFrame());
    }

    public static int compareByFrame(PixelBox box, Integer frame) {
        return compareFrame(box, frame);
    }

    /** One data-class hash step: (hash + value's hash) * multiplier; a null value hashes as 0. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashDouble(int hash, int multiplier, double value) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinNumber(int number, String unit) {
        return number + unit;
    }

    public static String countLabel(int count, String unit) {
        return count + unit;
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static void logWithValue(String message, int value, String tag) {
        Log.w(tag, message + value);
    }

    /** Encoder session states, numbered from 1. */
    public static String stateName(int state) {
        return name(state, "NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED");
    }

    /** Video source states, numbered from 1. */
    public static String describeState(int state) {
        return name(state, "ACTIVE_STREAMING", "ACTIVE_NON_STREAMING", "INACTIVE");
    }

    /** Codec states, numbered from 1. */
    public static String describeCodecState(int state) {
        return name(state, "CONFIGURED", "STARTED", "PAUSED", "STOPPING", "PENDING_START", "PENDING_START_PAUSED",
                "PENDING_RELEASE", "ERROR", "RELEASED");
    }

    private static String name(int state, String... names) {
        return state >= 1 && state <= names.length ? names[state - 1] : "null";
    }
}
