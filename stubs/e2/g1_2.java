// Adapter: renamed MutableState<T>; the values are e2.q1_2, a real snapshot state.
package e2;

import androidx.compose.runtime.MutableState;

public interface g1_2<T> extends MutableState<T>, runtime.State<T> {
}
