// Stand-in: CameraX's image-available listener adapter: hands each frame on to the analyzer callback.
package app.adapters;

import androidx.core.util.Consumer;

public final class ListenerAdapter implements Consumer<Object> {
    public final Consumer<Object> callback;
    public final int kind;

    public ListenerAdapter(Consumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object frame) {
        callback.accept(frame);
    }
}
