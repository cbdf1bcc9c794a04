// Replacement: the message runtime-saveable gives for a value its registry can't save.
package app.state;

public final class StateRegistryKt {
    private StateRegistryKt() {}

    public static String unsupportedMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only"
                + " supports types which can be stored inside the Bundle. Please consider implementing a custom"
                + " Saver for this class and pass it to rememberSaveable().";
    }
}
