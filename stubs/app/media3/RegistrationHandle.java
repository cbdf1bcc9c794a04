// Adapter: an R8-merged lambda group holding SaveableStateRegistry.Entry (see app.state.ChipContent). Kind 29
// is the entry that app.state.MapStateRegistry.registerProvider hands back: unregister removes its provider
// from the key's list (the key goes when no provider is left).
package app.media3;

import java.util.List;

public class RegistrationHandle implements app.state.ChipContent {
    private final Object providers;
    private final Object key;
    private final Object provider;
    private final int kind;

    public RegistrationHandle(Object providers, Object key, Object provider, int kind) {
        this.providers = providers;
        this.key = key;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void unregister() {
        if (kind != 29) throw new IllegalStateException("RegistrationHandle kind " + kind);
        app.collection.ArrayMap map = (app.collection.ArrayMap) providers;
        List list = (List) map.remove(key);
        if (list != null) {
            list.remove(provider);
            if (!list.isEmpty()) map.put(key, list);
        }
    }
}
