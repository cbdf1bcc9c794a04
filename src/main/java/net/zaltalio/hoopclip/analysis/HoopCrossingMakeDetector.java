/*
 * Detects made shots from a stream of frames measured against a fixed hoop rectangle. Each push
 * shrinks the frame to a 200x112 luma grid. From the second call on, it asks findHoopGateObject to
 * compare that grid with the previous one, and the center of the box it finds extends a
 * time-stamped trail. updateEnter records when the object crosses the hoop top moving down near
 * the hoop center. tryConfirm then requires the object to pass below the rim or stay low before it
 * adds a MAKE ShotEvent to events. Long gaps or large jumps drop the trail and any pending entry.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import ba.g_2;

import ca.m_2;
import ca.n_2;
import ca.s_2;

import java.util.ArrayList;
import java.util.List;

import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.ShotEvent;

public final class HoopCrossingMakeDetector {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private static final int SCAN_HEIGHT = 112;
    private static final int SCAN_WIDTH = 200;

    private final RectF hoop;
    private final double preRoll;
    private final double postRoll;
    private final int[] lumaCurrent;
    private final int[] lumaPrevious;
    private final int[] pixels;
    private boolean hasPrevious;
    private Bitmap scaledFrame;
    private double lastTime;
    private PointF lastPoint;
    private RectF lastRect;
    private final List<g_2> trail;
    /**
     * Time of the last accepted downward entry through the hoop top, or -1 while no entry is
     * pending; tryConfirm does nothing while it is negative.
     */
    private double enteredFromTopAt;
    /**
     * Starts at -100 so the 3.5 second cooldown in tryConfirm cannot block a make near t = 0.
     */
    private double lastMakeTime;
    private final List<ShotEvent> events;

    public static final class Companion {
        private Companion() {
        }

        // X where the segment a->b crosses the horizontal line y while moving down, or null if it does not.
        private final Float downwardCrossingX(PointF a, PointF b, float y) {
            // Requires a.y <= y < b.y with y growing downward; for example a=(0.4,0.2),
            // b=(0.6,0.4) and y=0.3 give a fraction of 0.5 and x=0.5.
            float dy = b.y - a.y;
            if (dy <= 0.0f || a.y > y || b.y <= y) {
                return null;
            }
            return a.x + ((b.x - a.x) * ((y - a.y) / dy));
        }
    }

    public HoopCrossingMakeDetector(RectF hoop, double preRoll, double postRoll) {
        this.hoop = hoop;
        this.preRoll = preRoll;
        this.postRoll = postRoll;
        this.lumaCurrent = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.lumaPrevious = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.pixels = new int[SCAN_WIDTH * SCAN_HEIGHT];
        this.lastTime = -1.0d;
        this.trail = new ArrayList();
        this.enteredFromTopAt = -1.0d;
        this.lastMakeTime = -100.0d;
        this.events = new ArrayList();
    }

    private final float getMaxJump() {
        // Largest believable move between two detections; a 0.10 by 0.06 hoop allows a jump of
        // 0.135.
        return 1.35f * Math.max(this.hoop.width(), this.hoop.height());
    }

    /**
     * True when x lies within widthFactor hoop widths of the hoop's center x, so a factor of 0.72
     * on a 0.10-wide hoop accepts x within 0.072 of center.
     */
    private final boolean inCylinder(float x, float widthFactor) {
        return Math.abs(x - this.hoop.centerX()) <= widthFactor * this.hoop.width();
    }

    public final List<ShotEvent> getEvents() {
        return this.events;
    }

    public final DetectionBox push(Bitmap image, double t) {
        Bitmap frame = this.scaledFrame;
        if (frame == null) {
            frame = Bitmap.createBitmap(SCAN_WIDTH, SCAN_HEIGHT, Bitmap.Config.ARGB_8888);
            this.scaledFrame = frame;
        }
        Canvas canvas = new Canvas(frame);
        canvas.drawBitmap(image, null, new RectF(0.0f, 0.0f, SCAN_WIDTH, SCAN_HEIGHT), null);
        frame.getPixels(this.pixels, 0, SCAN_WIDTH, 0, 0, SCAN_WIDTH, SCAN_HEIGHT);
        int length = this.pixels.length;
        for (int i = 0; i < length; i++) {
            this.lumaCurrent[i] = BallDetectionHelpers.INSTANCE.lumaFromArgb(this.pixels, i);
        }
        // On the first frame there is no earlier grid to compare against, so nothing is reported.
        if (!this.hasPrevious) {
            m_2.b0(0, 0, 14, this.lumaCurrent, this.lumaPrevious);
            this.hasPrevious = true;
            return null;
        }
        RectF box = BallDetectionHelpers.INSTANCE.findHoopGateObject(this.lumaCurrent, this.lumaPrevious, SCAN_WIDTH, SCAN_HEIGHT, this.hoop, this.lastRect);
        m_2.b0(0, 0, 14, this.lumaCurrent, this.lumaPrevious);
        if (box == null) {
            // A missed frame drops the track only once more than 0.4 seconds have passed since the
            // last detection, so brief misses keep a pending entry alive.
            if (this.lastTime >= 0.0d && t - this.lastTime > 0.4d) {
                resetTrack();
            }
            return null;
        }
        PointF center = new PointF(box.centerX(), box.centerY());
        PointF previous = this.lastPoint;
        if (previous != null) {
            float distance = (float) Math.hypot(center.x - previous.x, center.y - previous.y);
            // A detection that comes too late or too far away starts a new trail instead of
            // linking to the old one.
            if (t - this.lastTime > 0.42d || distance > getMaxJump()) {
                resetTrack();
            }
        }
        PointF previous2 = this.lastPoint;
        if (previous2 != null && t - this.lastTime <= 0.42d) {
            updateEnter(previous2, center, t);
        }
        this.trail.add(new g_2(Double.valueOf(t), new PointF(center.x, center.y)));
        // Keep only the last 0.8 seconds of the trail.
        s_2.d0(this.trail, point -> t - ((Number) ((g_2) point).i).doubleValue() > 0.8d);
        // Runs after the new point joins the trail but before lastTime and lastPoint advance, so
        // confirmation sees this frame.
        tryConfirm(t);
        this.lastTime = t;
        this.lastPoint = center;
        this.lastRect = new RectF(box);
        return new DetectionBox("ball", new RectF(box), 0.8d);
    }

    private final void resetTrack() {
        this.lastTime = -1.0d;
        this.lastPoint = null;
        this.lastRect = null;
        this.trail.clear();
        this.enteredFromTopAt = -1.0d;
    }

    /**
     * Moving up past the hoop top clears a pending entry. Steps more sideways than down are
     * ignored (dy must be at least 0.7 times |dx|, so dx 0.1 needs dy of at least 0.07). A
     * downward crossing of the top within 0.72 widths of center records t.
     */
    private final void updateEnter(PointF a, PointF b, double t) {
        float dy = b.y - a.y;
        if (dy <= 0.0f) {
            if (a.y > this.hoop.top && b.y <= this.hoop.top) {
                this.enteredFromTopAt = -1.0d;
                return;
            }
            return;
        }
        if (dy < 0.7f * Math.abs(b.x - a.x)) {
            return;
        }
        Float crossing = Companion.downwardCrossingX(a, b, this.hoop.top);
        if (crossing != null && inCylinder(crossing.floatValue(), 0.72f)) {
            this.enteredFromTopAt = t;
        }
    }

    // Confirms a make once the ball entered the rim from above and then passed through or dropped below it.
    private final void tryConfirm(double now) {
        double entered = this.enteredFromTopAt;
        if (entered < 0.0d || now - this.lastMakeTime < 3.5d) {
            return;
        }
        // Keeps points from 0.02 seconds before the entry onward; at least two are needed to judge
        // the path below the rim.
        List<g_2> trailAfter = new ArrayList<>();
        for (g_2 point : this.trail) {
            if (((Number) point.i).doubleValue() >= entered - 0.02d) {
                trailAfter.add(point);
            }
        }
        if (trailAfter.size() < 2) {
            return;
        }
        boolean aboveAtEntry = false;
        // The object must have been at or above the top, within 0.85 widths of center, at some
        // time in the half second before entry.
        for (g_2 point : this.trail) {
            double time = ((Number) point.i).doubleValue();
            if (time >= entered - 0.5d && time <= entered + 0.02d) {
                PointF position = (PointF) point.T;
                if (position.y <= this.hoop.top && inCylinder(position.x, 0.85f)) {
                    aboveAtEntry = true;
                    break;
                }
            }
        }
        if (!aboveAtEntry) {
            return;
        }
        // Going back above the top after entry, or any point outside 0.7 widths of center, cancels
        // the entry instead of just waiting.
        for (g_2 point : trailAfter) {
            if (((Number) point.i).doubleValue() > entered && ((PointF) point.T).y < this.hoop.top) {
                this.enteredFromTopAt = -1.0d;
                return;
            }
        }
        for (g_2 point : trailAfter) {
            if (!inCylinder(((PointF) point.T).x, 0.7f)) {
                this.enteredFromTopAt = -1.0d;
                return;
            }
        }
        // First way to confirm: some from/to pair read from n_2.T0(trailAfter) crosses the hoop
        // bottom downward within 0.62 widths of center, and its end lies at least 3% of the hoop
        // height below the bottom.
        boolean crossedThrough = false;
        for (Object step : n_2.T0(trailAfter)) {
            g_2 from = (g_2) ((g_2) step).i;
            g_2 to = (g_2) ((g_2) step).T;
            Float crossing = Companion.downwardCrossingX((PointF) from.T, (PointF) to.T, this.hoop.bottom);
            if (crossing != null && inCylinder(crossing.floatValue(), 0.62f)
                    && ((PointF) to.T).y >= this.hoop.bottom + (this.hoop.height() * 0.03f)) {
                crossedThrough = true;
                break;
            }
        }
        // Second way to confirm: the object stays low in the rim, with top 0.30 and height 0.10
        // giving lowerY 0.34. This needs two or more such points and at least 0.18 seconds since
        // entry. The lowerBall times read through n_2.r0 and n_2.k0 must differ by at least 0.12,
        // and the trailAfter point from n_2.r0 must be at or below the hoop center.
        float lowerY = this.hoop.top + (this.hoop.height() * 0.4f);
        List<g_2> lowerBall = new ArrayList<>();
        for (g_2 point : trailAfter) {
            if (((PointF) point.T).y >= lowerY) {
                lowerBall.add(point);
            }
        }
        boolean descendedLower = lowerBall.size() >= 2 && now - entered >= 0.18d
                && ((Number) ((g_2) n_2.r0(lowerBall)).i).doubleValue() - ((Number) ((g_2) n_2.k0(lowerBall)).i).doubleValue() >= 0.12d
                && ((PointF) ((g_2) n_2.r0(trailAfter)).T).y >= this.hoop.centerY();
        if (!crossedThrough && !descendedLower) {
            return;
        }
        // The clip runs from preRoll before now (clamped at zero) to postRoll after it; recording
        // lastMakeTime and clearing the trail stop the same pass from firing again.
        this.events.add(new ShotEvent(java.util.UUID.randomUUID().toString(), Math.max(0.0d, now - this.preRoll), now, now + this.postRoll, EventKind.MAKE, 0.86d, EventSource.AUTO, "物体从上往下穿过篮口", null, false));
        this.lastMakeTime = now;
        this.enteredFromTopAt = -1.0d;
        this.trail.clear();
    }
}
