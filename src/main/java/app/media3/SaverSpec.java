// Adapter: a Saver made by runtime-saveable's Saver(save, restore) (R8 group kind 8: the object holding the two
// lambdas), both the tree's Saver (app.state.ValueSaver) and the real one, so real rememberSaveable takes it.
package app.media3;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaverSpec implements app.state.ValueSaver, Saver<Object, Object> {
    private final Object save;
    private final int kind;
    private final Object restore;

    public SaverSpec(Object save, int kind, Object restore) {
        if (kind != 8) throw new IllegalArgumentException("SaverSpec kind " + kind);
        this.save = save;
        this.kind = kind;
        this.restore = restore;
    }

    @Override
    public Object wrap(app.state.SaveableHolder holder, Object value) {
        return ((Function2) save).invoke(holder, value);
    }

    @Override
    public Object unwrap(Object value) {
        return ((Function1) restore).invoke(value);
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return ((Function2) save).invoke(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return ((Function1) restore).invoke(value);
    }
}
