// Adapter: R8-merged statics (guava DoubleUtils, camerax AudioConfigUtil, the app's time label, foundation's
// rememberScrollState/verticalScroll as insets/padded).
// The app composables merged into it (actionRow, contentContainer, ...) and awaitEach (Compose
// gestures) are written by the Compose adapters.
package app.camera.dispatch;

import android.util.Range;
import java.util.Locale;

public final class StreamCopy {
    private static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;
    private static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;

    private StreamCopy() {
    }

    /** guava DoubleUtils.isFinite */
    public static boolean isFinite(double d) {
        return Double.NEGATIVE_INFINITY < d && d < Double.POSITIVE_INFINITY;
    }

    /** guava DoubleUtils.getSignificand: the significand with its implicit bit, for a finite value */
    public static long getSignificand(double d) {
        if (!isFinite(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | IMPLICIT_BIT;
    }

    /** The app's AppCard (x.c_2.a). */
    public static void ProvideContent(Object content, androidx.compose.runtime.Composer composer, int changed) {
        x.c_2.a(content, composer, changed);
    }

    /** The app's AppCard (x.c_2.a), as the capture guide calls it. */
    public static void render(Object content, androidx.compose.runtime.Composer composer, int changed) {
        x.c_2.a(content, composer, changed);
    }

    /** rememberScrollState() */
    public static g1.k1_2 insets(androidx.compose.runtime.Composer composer) {
        return x.c_2.T(composer);
    }

    /** Modifier.verticalScroll(state) */
    public static q2.q_2 padded(androidx.compose.ui.Modifier modifier, g1.k1_2 state) {
        return x.c_2.g0(modifier, state);
    }

    /** The app's action row (app.ui4.ActionRow): title and subtitle, and a text button with the label calling onClick. */
    public static void actionRow(String title, String subtitle, String label, kotlin.jvm.functions.Function0 onClick,
            q2.q_2 modifier, app.capture.s_2 composer, int changed) {
        app.ui4.ActionRowKt.ActionRow(title, subtitle, label, onClick, modifier, e2.s_2.unwrap(composer), 0);
    }

    /** A moment in seconds as m:ss; the fraction is dropped. */
    public static String formatTime(double seconds) {
        int sec = (int) seconds;
        return String.format(Locale.getDefault(), "%d:%02d", sec / 60, sec % 60);
    }

    /**
     * camerax AudioConfigUtil.scaleAndClampBitrate: the base bitrate scaled by the channel-count and
     * sample-rate ratios, clamped to the range.
     */
    public static int scaleBitrate(int baseBitrate, int actualChannelCount, int baseChannelCount, int actualSampleRate,
            int baseSampleRate, Range<Integer> clampedRange) {
        double channelCountRatio = actualChannelCount / (double) baseChannelCount;
        double sampleRateRatio = actualSampleRate / (double) baseSampleRate;
        int scaledBitrate = (int) (baseBitrate * channelCountRatio * sampleRateRatio);
        return clampedRange.clamp(scaledBitrate);
    }

    /**
     * The app's action button: a filled Button around content; defaults bits 1 and 2 leave out the
     * modifier and enabled (ArgumentWrapper mode 0 is its restart lambda).
     */
    public static void actionButton(kotlin.jvm.functions.Function0 onClick, q2.q_2 modifier, boolean enabled,
            app.media.session.t_2 content, app.capture.s_2 composer, int changed, int defaults) {
        app.ui.content.u1_2.b(onClick, modifier, enabled, null, null, null, null, null, null, content,
                e2.s_2.unwrap(composer), changed, defaults);
    }
}
