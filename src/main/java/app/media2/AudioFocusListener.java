/*
 * Forwards each audio focus change to the given Handler as a type 0 DeferredTask, which later
 * applies it to the StateStringHelper on that handler's thread.
 */
package app.media2;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final StateStringHelper manager;
    public final Handler handler;

    public AudioFocusListener(StateStringHelper manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.handler.post(new DeferredTask(focusChange, 0, this));
    }
}
