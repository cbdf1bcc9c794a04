/*
 * Implements g0_2 with fixed answers: a and c return 0, e returns the shared map w_2.i, and f does
 * nothing. kind is only stored.
 */
package app.media.capture;

import java.util.Map;

import ca.w_2;

import m3.g0_2;

public final class FixedSpec implements g0_2 {
    public final int kind;

    public FixedSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final int a() {
        return 0;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final Map e() {
        return w_2.i;
    }

    @Override
    public final void f() {
    }
}
