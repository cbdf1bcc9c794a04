/*
 * Draws one frame of an animated title card onto a Canvas. invoke receives the canvas, a
 * ProgressCallback holding every paint, and a progress float, and $r8$classId selects the layout.
 * Each element animates over its own progress window, mapped as (progress - begin) / span through
 * Closeables.clampProgress, so backdrop, rings, sweep and text appear at staggered times. Paint
 * alphas are changed during drawing; afterwards Closeables.resetPaints is called and the
 * background and flash paints are set back to 255, because the same paints serve the next frame.
 */
package app.export;

import android.graphics.Canvas;
import android.graphics.Paint;

import ba.n_2;

import kotlin.jvm.functions.Function3;

import render.Closeables;

public final class HighlightFrameRenderer implements Function3 {
    // 0 draws the intro frame, any other value the outro frame.
    public final int $r8$classId;
    /**
     * Text for both cards; the caption field is drawn only by the outro.
     */
    public final ChipContent labels;
    /**
     * Frame width and height are read on every call, so every position and text size below scales
     * with the frame.
     */
    public final PairRunnable size;

    public HighlightFrameRenderer(final PairRunnable size, final ChipContent labels, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.size = size;
        this.labels = labels;
    }

    @Override
    public final Object invoke(final Object canvasObject, final Object paintsObject, final Object progressObject) {
        switch (this.$r8$classId) {
            case 0: {
                final Canvas canvas = (Canvas) canvasObject;
                final ProgressCallback paints = (ProgressCallback) paintsObject;
                final float progress = (float) progressObject;
                pa.j_2.e("canvas", canvas);
                pa.j_2.e("paints", paints);
                final Paint subtitlePaint = paints.subtitlePaint;
                final Paint titlePaint = paints.titlePaint;
                final Paint captionPaint = paints.captionPaint;
                final float width = this.size.width;
                final float height = this.size.height;
                final Paint backgroundPaint = paints.backgroundPaint;
                canvas.drawRect(0.0f, 0.0f, width, height, backgroundPaint);
                Closeables.drawBackdrop(canvas, width, height);
                // Layers animate between progress 0.02 and 0.26; at 0.14 the argument is (0.14 -
                // 0.02) / 0.24 = 0.5.
                Closeables.drawLayers(canvas, width, height, Closeables.clampProgress((progress - 0.02f) / 0.24f), paints);
                float sweep;
                // The sweep grows over the first 0.14 of progress, holds, and from 0.78 shrinks to
                // zero over the last 0.22; at 0.89 it is 1 - 0.11 / 0.22 = 0.5.
                if (progress < 0.78f) {
                    sweep = Closeables.clampProgress(progress / 0.14f);
                }
                else {
                    sweep = 1.0f - Closeables.clampProgress((progress - 0.78f) / 0.22f);
                }
                Closeables.drawSweep(canvas, width, height, sweep, paints.accentPaint);
                Closeables.drawRing(canvas, width, height, height * 0.36f, Closeables.clampProgress((progress - 0.04f) / 0.16f), paints.ringPaint, 0.014f);
                // Text opacity is the smaller of a fade-in over 0.08 to 0.26 and a fade-out over
                // 0.74 to 1.0, so the text paints are at full strength together only between 0.26
                // and 0.74.
                final float min = Math.min(Closeables.clampProgress((progress - 0.08f) / 0.18f), 1.0f - Closeables.clampProgress((progress - 0.74f) / 0.26f));
                subtitlePaint.setAlpha(ra.a_2.P(255 * min));
                titlePaint.setAlpha(ra.a_2.P(255 * min));
                // Caption text tops out at alpha 230 rather than 255, keeping it dimmer than the
                // title and subtitle.
                captionPaint.setAlpha(ra.a_2.P(230 * min));
                // Text sizes and baselines are fractions of the height, and the full width is
                // passed for each line.
                Closeables.drawText(canvas, "HIGHLIGHTS", captionPaint, 0.038f * height, 0.0f, height * 0.24f, width, true);
                Closeables.drawText(canvas, this.labels.title(), titlePaint, height * 0.24f, 0.0f, 0.48f * height, width, true);
                Closeables.drawText(canvas, this.labels.subtitle(), subtitlePaint, 0.045f * height, 0.0f, height * 0.64f, width, true);
                Closeables.drawText(canvas, this.labels.footnote, captionPaint, 0.036f * height, 0.0f, height * 0.78f, width, true);
                Closeables.resetPaints(paints);
                // After 0.88 the background colour is laid over everything with rising alpha,
                // covering the frame fully at 1.0. The alpha goes back to 255 because the next
                // frame starts by filling with this same paint.
                if (progress > 0.88f) {
                    backgroundPaint.setAlpha(ra.a_2.P(255.0f * Closeables.clampProgress((progress - 0.88f) / 0.12f)));
                    canvas.drawRect(0.0f, 0.0f, width, height, backgroundPaint);
                    backgroundPaint.setAlpha(255);
                }
                return n_2.a;
            }
            default: {
                final Canvas canvas = (Canvas) canvasObject;
                final ProgressCallback paints = (ProgressCallback) paintsObject;
                final float progress = (float) progressObject;
                pa.j_2.e("canvas", canvas);
                pa.j_2.e("paints", paints);
                final float width = this.size.width;
                final float height = this.size.height;
                final Paint backgroundPaint = paints.backgroundPaint;
                final Paint flashPaint = paints.flashPaint;
                canvas.drawRect(0.0f, 0.0f, width, height, backgroundPaint);
                Closeables.drawBackdrop(canvas, width, height);
                // Outro layers animate between 0.1 and 0.42, later and over a longer span than the
                // intro's.
                Closeables.drawLayers(canvas, width, height, Closeables.clampProgress((progress - 0.1f) / 0.32f), paints);
                // Two rings are drawn. The inner one sits at 0.3 of the height with the thicker
                // stroke factor; the wider one sits at 0.58 with the accent paint and starts 0.04
                // later.
                Closeables.drawRing(canvas, width, height, height * 0.3f, Closeables.clampProgress((progress - 0.02f) / 0.18f), paints.ringPaint, 0.018f);
                Closeables.drawRing(canvas, width, height, height * 0.58f, Closeables.clampProgress((progress - 0.06f) / 0.18f), paints.accentPaint, 0.008f);
                Closeables.drawSweep(canvas, width, height, Closeables.clampProgress((progress - 0.05f) / 0.22f), paints.accentPaint);
                // The header word fades in between 0.14 and 0.30, using the subtitle and caption
                // paints, which are faded again below.
                final float headerAlpha = Closeables.clampProgress((progress - 0.14f) / 0.16f);
                final Paint subtitlePaint = paints.subtitlePaint;
                subtitlePaint.setAlpha(ra.a_2.P(255 * headerAlpha));
                final Paint captionPaint = paints.captionPaint;
                captionPaint.setAlpha(ra.a_2.P(255 * headerAlpha));
                Closeables.drawText(canvas, "HIGHLIGHTS", captionPaint, 0.042f * height, 0.0f, height * 0.24f, width, true);
                final float titleProgress = Closeables.clampProgress((progress - 0.18f) / 0.22f);
                // Back-out easing: the title scales down from 1.32 and briefly overshoots below 1.
                final float overshoot = y8.f_2.j(titleProgress, 0.0f, 1.0f) - 1.0f;
                // With overshoot at -1 the bracket is 1.70158 - 1.70158 = 0, giving scale 1.32;
                // with overshoot at 0 the bracket is 1, giving scale 1.0.
                final float scale = 1.32f - (1.70158f * overshoot * overshoot + (2.70158f * overshoot * overshoot * overshoot + 1.0f)) * 0.32f;
                final Paint titlePaint = paints.titlePaint;
                titlePaint.setAlpha(ra.a_2.P(255 * titleProgress));
                final Paint shadowPaint = paints.titleShadowPaint;
                shadowPaint.setAlpha(ra.a_2.P(90 * titleProgress));
                // save and restore keep the scale on the title only, so later text is drawn at
                // normal size.
                canvas.save();
                canvas.scale(scale, scale, width / 2.0f, height * 0.46f);
                // The shadow is drawn first with the same geometry, so the title lands on top of
                // it.
                Closeables.drawText(canvas, this.labels.title(), shadowPaint, height * 0.28f, 0.0f, height * 0.5f, width, true);
                Closeables.drawText(canvas, this.labels.title(), titlePaint, height * 0.28f, 0.0f, height * 0.5f, width, true);
                canvas.restore();
                // Subtitle, caption and footnote appear last, between 0.34 and 0.52, reusing the
                // paints faded for the header.
                final float detailAlpha = Closeables.clampProgress((progress - 0.34f) / 0.18f);
                subtitlePaint.setAlpha(ra.a_2.P(255 * detailAlpha));
                captionPaint.setAlpha(ra.a_2.P(220 * detailAlpha));
                Closeables.drawText(canvas, this.labels.subtitle(), subtitlePaint, 0.045f * height, 0.0f, height * 0.68f, width, true);
                Closeables.drawText(canvas, this.labels.caption, captionPaint, 0.032f * height, 0.0f, height * 0.78f, width, true);
                // The footnote sits at 7% of the width in a box half the frame wide, with the
                // final flag false where every other text passes true.
                Closeables.drawText(canvas, this.labels.footnote, captionPaint, 0.03f * height, 0.07f * width, height * 0.92f, 0.5f * width, false);
                Closeables.resetPaints(paints);
                // A brief flash between 0.28 and 0.40 fades from alpha 40 to 0; at 0.34 it is (1 -
                // 0.5) * 40 = 20. Its alpha is put back to 255 afterwards.
                if (0.28f <= progress && progress <= 0.4f) {
                    flashPaint.setAlpha(y8.f_2.k(ra.a_2.P((1.0f - (progress - 0.28f) / 0.12f) * 40), 0, 40));
                    canvas.drawRect(0.0f, 0.0f, width, height, flashPaint);
                    flashPaint.setAlpha(255);
                }
                if (progress > 0.82f) {
                    // From 0.82 a rect in a fixed colour, rotated -18 degrees about the centre,
                    // slides in. Its right edge moves from -width to 1.4 * width, and its vertical
                    // extent of -height to 2 * height leaves margin for the rotation.
                    final float wipe = Closeables.clampProgress((progress - 0.82f) / 0.18f);
                    final Paint paint = new Paint();
                    paint.setColor(-16447736);
                    canvas.save();
                    canvas.rotate(-18.0f, width / 2.0f, height / 2.0f);
                    canvas.drawRect(-width, -height, -width + width * 2.4f * wipe, height * 2.0f, paint);
                    canvas.restore();
                }
                return n_2.a;
            }
        }
    }
}
