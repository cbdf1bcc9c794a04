/*
 * No-argument function that builds a new CaptureController(0, 0) on every call, so two calls never
 * return the same instance.
 */
package app.media.capture;

import kotlin.jvm.functions.Function0;

import app.reflect.k_2;

public final class StateFactory extends k_2 implements Function0 {
    public StateFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new CaptureController(0, 0);
    }
}
