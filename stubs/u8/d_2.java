// Adapter: androidx.work.impl.constraints.NetworkState (a = connected, b = validated, c = metered, d = not roaming).
package u8;

import androidx.work.impl.constraints.NetworkState;

public final class d_2 {
    public final NetworkState state;
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;

    public d_2(NetworkState state) {
        this.state = state;
        this.a = state.isConnected();
        this.b = state.isValidated();
        this.c = state.isMetered();
        this.d = state.isNotRoaming();
    }
}
