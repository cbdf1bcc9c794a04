/*
 * Keeps a kind code plus start, end and window helpers, all seeded from the constructor's index
 * and offset. update later feeds a new index to start and window and a new offset to end.
 */
package app.media.capture;

import app.capture.n1_2;

import o1.d0_2;

public final class CaptureBuffer {
    public boolean updated;
    public Object lastItem;
    public final int kind;
    public final n1_2 start;
    public final n1_2 end;
    public final d0_2 window;

    public CaptureBuffer(int index, int offset, int kind) {
        this.kind = kind;
        // kind 1 uses a wider window than the default
        switch (kind) {
            case 1:
                this.start = new n1_2(index);
                this.end = new n1_2(offset);
                this.window = new d0_2(index, 90, 200);
                return;
            // Every kind other than 1, such as 0 or 2, gives the window 30 and 100 instead of 90
            // and 200.
            default:
                this.start = new n1_2(index);
                this.end = new n1_2(offset);
                this.window = new d0_2(index, 30, 100);
                return;
        }
    }

    public final void update(int index, int offset) {
        // A negative index throws before any helper is touched, so the three helpers stay in step.
        // Zero is accepted.
        if (!(index >= 0)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + index + ")").toString());
        }
        this.start.k(index);
        this.window.a(index);
        this.end.k(offset);
    }
}
