// Adapter: renamed State<T> (androidx.compose.runtime.State). Real State values (derivedStateOf,
// collectAsState, produceState) are wrapped so they can be held under every renamed State name.
package e2;

import androidx.compose.runtime.State;

public interface b3_2<T> extends State<T> {
    static <T> runtime.State<T> wrap(State<T> real) {
        if (real instanceof runtime.State) return (runtime.State<T>) real;
        return new Wrapped<>(real);
    }

    final class Wrapped<T> implements runtime.State<T> {
        public final State<T> real;

        Wrapped(State<T> real) {
            this.real = real;
        }

        @Override
        public T getValue() {
            return real.getValue();
        }
    }
}
