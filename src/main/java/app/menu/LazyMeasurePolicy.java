/*
 * Forwards all four d1_2 calls to a policy held inside a q1_2 made by e2.b_2.u. Each call reads
 * getValue() afresh, so a changed held value takes effect on the next call; nothing is cached
 * here.
 */
package app.menu;

import app.capture.q1_2;

import l1.d1_2;

public final class LazyMeasurePolicy implements d1_2 {
    public final q1_2 lazyPolicy;

    public LazyMeasurePolicy(d1_2 policy) {
        this.lazyPolicy = e2.b_2.u(policy);
    }

    @Override
    public final int a(j4.b_2 measurable, j4.k_2 direction) {
        q1_2 wrapper = this.lazyPolicy;
        // The cast assumes the held value is a d1_2; anything else throws ClassCastException at
        // call time.
        d1_2 current = (d1_2) wrapper.getValue();
        int result = current.a(measurable, direction);
        return result;
    }

    @Override
    public final int b(j4.b_2 measurable) {
        q1_2 wrapper = this.lazyPolicy;
        d1_2 current = (d1_2) wrapper.getValue();
        int result = current.b(measurable);
        return result;
    }

    @Override
    public final int c(j4.b_2 measurable) {
        q1_2 wrapper = this.lazyPolicy;
        d1_2 current = (d1_2) wrapper.getValue();
        int result = current.c(measurable);
        return result;
    }

    @Override
    public final int d(j4.b_2 measurable, j4.k_2 direction) {
        q1_2 wrapper = this.lazyPolicy;
        d1_2 current = (d1_2) wrapper.getValue();
        int result = current.d(measurable, direction);
        return result;
    }
}
