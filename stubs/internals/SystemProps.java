// Adapter: kotlinx internal.SystemPropsKt; reading loadMarker loads the class, as the caller intends.
package internals;

public final class SystemProps {
    public static final int loadMarker = 0;

    private SystemProps() {
    }
}
