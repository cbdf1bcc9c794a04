package app.capture;

import ba.n_2;

import kotlin.jvm.functions.Function0;

/**
 * The remembered default for a callback the caller left out: it does nothing.
 */
public final class DismissCallback implements Function0 {
    public final int kind;

    public DismissCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return n_2.a;
    }
}
