/*
 * Runs one deferred action chosen by kind: kind 0 writes first and second to the output of the
 * TaskPipe held by a LoadMakesTask target, and every other kind copies them into a TrackState's
 * index and value.
 */
package app.media;

import callbacks.TrackState;

public final class DeferredTask implements Runnable {

    public final int kind;

    public final Object target;

    public final int first;

    public final int second;

    public DeferredTask(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TaskPipe) ((LoadMakesTask) this.target).pipe).output.write(this.first, this.second);
                return;
            default:
                TrackState trackState = (TrackState) this.target;
                boolean changed = false;
                if (trackState.index != this.first) {
                    trackState.index = this.first;
                    changed = true;
                }
                if (trackState.value != this.second) {
                    trackState.value = this.second;
                    changed = true;
                }
                // Listeners are notified once, only after both fields are updated, and not at all
                // when neither value changed.
                if (changed) {
                    trackState.notifyChanged();
                    return;
                }
                return;
        }
    }
}
