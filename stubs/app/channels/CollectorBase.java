// Adapter: kotlinx.coroutines.channels.SendChannel as the snapshot apply observer uses it
// (dispatch = trySend).
package app.channels;

public interface CollectorBase {
    void dispatch(Object value);
}
