/*
 * A Runnable acting on a TouchForwarder, with behaviour chosen by kind. Kind 0 stops the host's
 * parent from intercepting touches; any other kind tries to begin forwarding touches from the
 * host.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.widget.TouchForwarder;

public final class TouchInterceptRunnable implements Runnable {
    public final int kind;
    public final TouchForwarder touchHelper;

    public TouchInterceptRunnable(TouchForwarder touchHelper, int index) {
        this.kind = index;
        this.touchHelper = touchHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ViewParent parent = touchHelper.host.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            default -> {
                TouchForwarder popupWindow = this.touchHelper;
                // Pending callbacks are cleared first. Forwarding starts only for an enabled,
                // non-long-clickable host whose startForwarding returns true. The host is then
                // sent a cancel event (action 3) stamped with the current uptime so it drops its
                // own touch handling, and forwarding is flagged.
                popupWindow.clearCallbacks();
                View host = popupWindow.host;
                if (host.isEnabled() && !host.isLongClickable() && popupWindow.startForwarding()) {
                    host.getParent().requestDisallowInterceptTouchEvent(true);
                    long timeNow = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(timeNow, timeNow, 3, 0.0F, 0.0F, 0);
                    host.onTouchEvent(event);
                    // recycle returns the obtained event to the pool, so it must not be touched
                    // afterwards.
                    event.recycle();
                    popupWindow.forwarding = true;
                }
            }
        }

    }
}
