// Replacement: runtime-saveable's internal SaveableHolder (what rememberSaveable keeps: the saver, the
// registry, the key, the value and its inputs, and the registry entry of its value provider), written from
// the tree's callers (ActionLambda case 0 updates it, ValueSaver saves its value with it as the scope).
package app.state;

import kotlin.jvm.functions.Function0;

public final class SaveableHolder {
    public ValueSaver saver;
    public StateRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public ChipContent entry;

    public SaveableHolder(ValueSaver saver, StateRegistry registry, String key, Object value, Object[] inputs) {
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    /** Whether the registry can save the value (any value without a registry). */
    public boolean canBeSaved(Object value) {
        return registry == null || registry.canBeSaved(value);
    }

    /** Registers the provider of the saved value under the key (nothing without a registry). */
    public void register() {
        StateRegistry current = registry;
        if (entry != null) {
            throw new IllegalArgumentException("entry(" + entry + ") is not null");
        }
        if (current != null) {
            Function0 provider = () -> saver.wrap(this, value);
            Object saved = provider.invoke();
            if (saved != null && !current.canBeSaved(saved)) {
                throw new IllegalArgumentException(StateRegistryKt.unsupportedMessage(saved));
            }
            entry = current.registerProvider(key, provider);
        }
    }
}
