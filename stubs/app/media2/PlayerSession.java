// Stand-in: androidx.media3.exoplayer.ExoPlayerImplInternal (package-private in media3) with the members the
// in-tree pieces read: ready (wake-ups schedule work only then) and stateHolder, the playback thread's
// handler (setState(what) = sendEmptyMessage(what), 2 = do some work).
package app.media2;

import androidx.media3.common.util.HandlerWrapper;

public class PlayerSession {
    public boolean ready;
    public final StateHolder stateHolder;

    public PlayerSession(HandlerWrapper handler) {
        this.stateHolder = new StateHolder(handler);
    }

    public static final class StateHolder {
        public final HandlerWrapper handler;

        public StateHolder(HandlerWrapper handler) {
            this.handler = handler;
        }

        public final boolean setState(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
