// Adapter: renamed IntState (i = getIntValue).
package e2;

public interface l1_2 extends androidx.compose.runtime.IntState {
    default int i() {
        return getIntValue();
    }
}
