/*
 * Turns a stream of per-frame detections into basketball shot events using a four-state machine.
 * push keeps the last hoop box it saw and a time-windowed history of ball centres. It then passes
 * the frame to step, which moves from IDLE through RISING and APPROACHING to AT_RIM and can emit a
 * MAKE or an ATTEMPT, and after that to expire, which closes states that have run too long. Every
 * emit appends to the shared events list and clears state, attemptStart and rimTime together.
 * finish closes an open attempt at the end of a stream, and reset also forgets the hoop, history
 * and events.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.PointF;
import android.graphics.RectF;

import collections.CollectionOps;
import collections.ListAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.ShotEvent;

import tuples.ClipRange;

public final class ShotStateMachine {
    public static final int $stable = 8;
    private ShotStateMachineConfig config;
    private RectF hoop;
    private State state;
    private final List<ShotEvent> events;
    // Recent ball centres paired with their frame times.
    private final List<ClipRange> history;
    /**
     * Start time of the current attempt; null while IDLE, set when leaving IDLE, cleared by emit
     * and finish.
     */
    private Double attemptStart;
    /**
     * Time the ball was judged to reach the rim; expire measures the AT_RIM timeout from this
     * value.
     */
    private Double rimTime;

    public ShotStateMachine() {
        this(new ShotStateMachineConfig());
    }

    public ShotStateMachine(ShotStateMachineConfig config) {
        this.config = config;
        this.state = State.IDLE;
        this.events = new ArrayList<>();
        this.history = new ArrayList<>();
    }

    public final ShotStateMachineConfig getConfig() {
        return this.config;
    }

    public final void setConfig(ShotStateMachineConfig config) {
        this.config = config;
    }

    /**
     * Returns the live list rather than a copy; it gains one entry per emit and is emptied only by
     * reset.
     */
    public final List<ShotEvent> getEvents() {
        return this.events;
    }

    public final RectF getHoop() {
        return this.hoop;
    }

    public final State getState() {
        return this.state;
    }

    /**
     * Returns the event this frame produced, or null. When no hoop is detected, the previous hoop
     * box is reused, so one sighting is enough to keep analysing later frames.
     */
    public final ShotEvent push(FrameDetections detections) {
        DetectionBox hoopBox = detections.best("hoop");
        if (hoopBox != null) {
            // Copied so that later changes to the detection's rect cannot move the stored hoop.
            this.hoop = new RectF(hoopBox.getRect());
        }
        final DetectionBox ballBox = detections.best("ball");
        if (ballBox != null) {
            final List<ClipRange> history = this.history;
            final Double time = detections.getTime();
            final PointF point = new PointF(ballBox.getRect().centerX(), ballBox.getRect().centerY());
            final ClipRange clipRange = new ClipRange(time, point);
            history.add(clipRange);
            // For example, with historySeconds 1.5 and a frame at 10.0 s, entries stamped before
            // 8.5 s are removed; the new entry survives whenever historySeconds is positive.
            final double cutoff = detections.getTime() - this.config.getHistorySeconds();
            // Drop ball positions older than the history window.
            ListAppender.removeMatching(this.history, entry -> ((Number) ((ClipRange) entry).time).doubleValue() < cutoff);
        }
        final RectF currentHoop = this.hoop;
        // Until a hoop has been seen, both step and expire are skipped, so no timeout can fire on
        // these frames.
        if (currentHoop == null) {
            return null;
        }

        final DetectionBox ball = detections.best("ball");
        // History was already updated above, so verticalVelocity inside step includes this frame's
        // ball centre.
        final ShotEvent event = this.step(detections, (ball != null) ? ball.getRect() : null, currentHoop);
        // Runs after step, so if step just emitted, the state is already IDLE and nothing is
        // closed here; a timeout event is only added to events and is not returned.
        this.expire(detections.getTime());
        return event;
    }

    private final ShotEvent step(final FrameDetections detections, final RectF ballRect, final RectF hoopRect) {
        // Both zones are the hoop grown about its centre by the configured factors, for example a
        // 40-wide hoop with factor 1.5 gives a 60-wide zone.
        final RectF rimZone = ShotStateMachineKt.scaled(hoopRect, this.config.getRimInflate());
        final RectF hoopZone = ShotStateMachineKt.scaled(hoopRect, this.config.getHoopInflate());
        final List<DetectionBox> items = detections.getItems();
        boolean personNearHoop = false;
        final Iterator<DetectionBox> iterator = items.iterator();
        while (iterator.hasNext()) {
            final DetectionBox detectionBox = iterator.next();
            // The first person box that touches the widened hoop zone sets the flag and ends the
            // scan.
            if ("person".equals(detectionBox.getLabel()) && RectF.intersects(detectionBox.getRect(), hoopZone)) {
                personNearHoop = true;
                break;
            }
        }
        // If the ball is missing from this frame, RISING or APPROACHING can still move to AT_RIM
        // when a recent ball centre lay near the rim; no event is emitted.
        if (ballRect == null) {
            final State state = this.state;
            if ((state == State.RISING || state == State.APPROACHING) && this.nearRim(rimZone)) {
                this.state = State.AT_RIM;
                this.rimTime = detections.getTime();
            }
            return null;
        }
        // Image y grows downward, so a centre above hoopRect.bottom counts as above the rim.
        final boolean aboveRim = ballRect.centerY() < hoopRect.bottom;
        final boolean touchingRim = RectF.intersects(rimZone, ballRect) || rimZone.contains(ballRect.centerX(), ballRect.centerY());
        // With a 40-wide hoop centred at x 200, the ball centre must be below the hoop bottom and
        // strictly between x 144 and 256.
        final boolean throughHoop = ballRect.centerY() > hoopRect.bottom && Math.abs(ballRect.centerX() - hoopRect.centerX()) < hoopRect.width() * 1.4f;

        final float verticalVelocity = this.verticalVelocity();
        final State currentState = this.state;
        switch (currentState) {
            case IDLE: {
                // An upward speed beyond risingVy (negative, since y grows downward) or a ball
                // within 1.6 hoop widths horizontally starts an attempt, as long as it is above
                // the rim.
                if (aboveRim && (verticalVelocity < this.config.getRisingVy() || Math.abs(ballRect.centerX() - hoopRect.centerX()) < hoopRect.width() * 1.6f)) {
                    this.state = State.RISING;
                    this.attemptStart = detections.getTime();
                }
                else if (personNearHoop && (touchingRim || RectF.intersects(hoopZone, ballRect))) {
                    this.state = State.AT_RIM;
                    this.attemptStart = detections.getTime();
                    this.rimTime = detections.getTime();
                }
                return null;
            }
            case RISING: {
                if (touchingRim) {
                    this.state = State.AT_RIM;
                    this.rimTime = detections.getTime();
                }
                else if (aboveRim && Math.abs(ballRect.centerX() - hoopRect.centerX()) < hoopRect.width() * 2.2f) {
                    this.state = State.APPROACHING;
                }
                return null;
            }
            case APPROACHING: {
                // With a hoop 40 tall whose top is at y 100, the second test needs a centre from y
                // 94 up to the hoop bottom and within one hoop width of its centre.
                if (touchingRim || (aboveRim && ballRect.centerY() >= hoopRect.top - hoopRect.height() * 0.15f && Math.abs(ballRect.centerX() - hoopRect.centerX()) < hoopRect.width())) {
                    this.state = State.AT_RIM;
                    this.rimTime = detections.getTime();
                }
                return null;
            }
            case AT_RIM: {
                if (throughHoop) {
                    // Both time and end use this frame, while the clip start comes from
                    // attemptStart minus the pre-roll.
                    return this.emit(EventKind.MAKE, detections.getTime(), detections.getTime(), 0.86, this.attemptStart);
                }
                // The ball is back above the rim, out of the rim zone and more than 0.9 hoop
                // widths off centre.
                if (aboveRim && !touchingRim && Math.abs(ballRect.centerX() - hoopRect.centerX()) > hoopRect.width() * 0.9f) {
                    return this.emit(EventKind.ATTEMPT, detections.getTime(), detections.getTime(), 0.62, this.attemptStart);
                }
                if (personNearHoop && throughHoop) {
                    return this.emit(EventKind.MAKE, detections.getTime(), detections.getTime(), 0.8, this.attemptStart);
                }
                return null;
            }
        }
        return null;
    }

    /**
     * An AT_RIM timeout is scored as a make anchored at rimTime. RISING and APPROACHING get one
     * extra second beyond the approaching timeout. The first emit resets to IDLE, so a call yields
     * at most one event.
     */
    private final void expire(final double now) {
        final Double rimTime = this.rimTime;
        if (this.state == State.AT_RIM && rimTime != null && now - rimTime > this.config.getAtRimTimeout()) {
            // The event time is rimTime, while the clip end follows now, so the clip runs on past
            // the timeout.
            this.emit(EventKind.MAKE, now, rimTime, 0.7, this.attemptStart);
        }
        final Double attemptStart = this.attemptStart;
        if ((this.state == State.APPROACHING || this.state == State.RISING) && attemptStart != null && now - attemptStart > this.config.getApproachingTimeout() + 1) {
            this.emit(EventKind.ATTEMPT, now, now, 0.45, attemptStart);
        }
    }

    /**
     * Emits an ATTEMPT for an attempt left open when the stream ends; otherwise it clears the
     * per-attempt fields but keeps the hoop, history and events.
     */
    public final ShotEvent finish(final double now) {
        final Double attemptStart = this.attemptStart;
        if (this.state != State.IDLE && attemptStart != null) {
            return this.emit(EventKind.ATTEMPT, now, now, 0.4, attemptStart);
        }
        this.state = State.IDLE;
        this.attemptStart = null;
        this.rimTime = null;
        return null;
    }

    /**
     * Full restart: unlike finish, it also drops the hoop, ball history and every emitted event.
     */
    public final void reset() {
        this.hoop = null;
        this.state = State.IDLE;
        this.events.clear();
        this.history.clear();
        this.attemptStart = null;
        this.rimTime = null;
    }

    private final boolean nearRim(final RectF rimZone) {
        final RectF searchZone = new RectF(rimZone);
        // A negative inset grows the zone by one rim height above and below, for example y
        // 100..120 becomes 80..140.
        searchZone.inset(0.0f, -rimZone.height());
        // Only the recent entries returned for the count 6 are checked; an empty history means no
        // rim contact.
        final List<ClipRange> recent = CollectionOps.lastN(6, this.history);
        if (recent.isEmpty()) {
            return false;
        }

        final Iterator<ClipRange> iterator = recent.iterator();
        while (iterator.hasNext()) {
            final PointF point = (PointF) iterator.next().point;
            if (searchZone.contains(point.x, point.y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Speed in pixels per second between the last two ball entries, for example y 300 to 280 over
     * 0.033 s gives about -606. These entries can be several frames apart, because frames without
     * a ball add nothing.
     */
    private final float verticalVelocity() {
        float velocity;
        if (this.history.size() < 2) {
            velocity = 0.0f;
        }
        else {
            final ClipRange previous = this.history.get(this.history.size() - 2);
            final ClipRange latest = this.history.get(this.history.size() - 1);
            final double elapsed = ((Number) latest.time).doubleValue() - ((Number) previous.time).doubleValue();
            // Gaps of a millisecond or less give 0 instead of dividing by a near-zero time.
            if (elapsed <= 0.0010) {
                velocity = 0.0f;
            }
            else {
                velocity = (float)((((PointF) latest.point).y - ((PointF) previous.point).y) / elapsed);
            }
        }
        return velocity;
    }

    private final ShotEvent emit(final EventKind eventKind, final double endTime, final double time, final double confidence, final Double startTime) {
        // For example, with attemptStart 4.0 and preRoll 3, start is 1.0; an attemptStart of 1.5
        // is clamped to 0.
        final double start = Math.max(0.0, ((startTime != null) ? startTime : time) - this.config.getPreRoll());
        final double end = this.config.getPostRoll() + endTime;
        // A random UUID gives each emitted event its own id.
        final ShotEvent shotEvent = new ShotEvent(java.util.UUID.randomUUID().toString(), start, time, end, eventKind, confidence, net.zaltalio.hoopclip.data.EventSource.AUTO, "", null, false);
        this.events.add(shotEvent);
        this.state = State.IDLE;
        this.attemptStart = null;
        this.rimTime = null;
        return shotEvent;
    }

    public enum State
    {
        IDLE,

        RISING,

        APPROACHING,

        AT_RIM
    }
}
