/*
 * One-argument function whose mode picks the work. Mode 0 adds t0_2 entries to a g0_2 scope's list
 * for $key and $key + 1. Every other mode looks up a boolean for $key in an r_2 value. The
 * controller constructor always sets mode 0 and never stores the controller.
 */
package app.media.capture;

import i6.u0_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ba.n_2;

import n6.a_2;

import o1.g0_2;
import o1.i0_2;
import o1.j0_2;
import o1.t0_2;

import o2.f_2;
import o2.q_2;

import app.reflect.k_2;

import v2.d_2;
import v2.r_2;

public final class ResultMapper extends k_2 implements Function1 {
    public final int mode;
    public final int $key;

    public ResultMapper(int key, int mode) {
        super(1);
        this.mode = mode;
        this.$key = key;
    }

    public ResultMapper(CaptureController controller, int key) {
        super(1);
        this.mode = 0;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                g0_2 scope = (g0_2) obj;
                f_2 current = q_2.d();
                // observer stays null when q_2.d() returns no current value, and both are then
                // passed on to q_2.j as they are.
                Function1 observer = current != null ? current.e() : null;
                q_2.j(current, q_2.g(current), observer);
                // adds an entry for the key and the one after it
                for (int i = 0; i < 2; i++) {
                    int index = this.$key + i;
                    long bounds = j0_2.a;
                    i0_2 state = scope.b;
                    a_2 source = state.c;
                    // An index gets no entry when the state has no source, so the list grows by
                    // zero or two entries. For $key 4, the indexes tried are 4 and 5.
                    if (source != null) {
                        ArrayList entries = scope.a;
                        u0_2 handle = state.b;
                        entries.add(new t0_2(source, index, bounds, handle));
                    }
                }
                return n_2.a;
            }
            case 1: {
                Boolean boolB = d_2.B((r_2) obj, this.$key);
                // Modes 1 and above give the same result. A null from d_2.B becomes false, so the
                // caller always gets a boolean.
                return boolB != null ? boolB.booleanValue() : false;
            }
            default: {
                Boolean boolB = d_2.B((r_2) obj, this.$key);
                return boolB != null ? boolB.booleanValue() : false;
            }
        }
    }
}
