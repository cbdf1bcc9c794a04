/*
 * Adapter that passes every m_2 call on to one inner m_2 fixed at construction: either a b0_2 set
 * up with an image MIME type, or an x6.a_2. Field a records the mode and picks the switch branch
 * in each method. Modes 0 and 1 cast the delegate to b0_2, and a() is ignored in those modes and
 * forwarded only otherwise.
 */
package l7;

import java.io.IOException;

import p6.b0_2;
import p6.m_2;
import p6.n_2;
import p6.o_2;

public final class a_2 implements m_2 {
    public final int a;
    public final m_2 b;

    @Override
    public final void a() {
        m_2 delegate = this.b;
        switch (this.a) {
            case 0:
            case 1:
                return;
            default:
                delegate.a();
                return;
        }
    }

    @Override
    public final boolean b(n_2 input) {
        switch (this.a) {
            case 0:
                // The casts in modes 0 and 1 hold because only the two-argument constructor sets
                // those modes, and it always stores a b0_2.
                return ((b0_2) this.b).b(input);
            case 1:
                return ((b0_2) this.b).b(input);
            default:
                return this.b.b(input);
        }
    }

    @Override
    public final int c(n_2 input, o1.a_2 options) throws IOException {
        switch (this.a) {
            case 0:
                return ((b0_2) this.b).c(input, options);
            case 1:
                return ((b0_2) this.b).c(input, options);
            default:
                return this.b.c(input, options);
        }
    }

    @Override
    public final void e(long position, long timeUs) {
        switch (this.a) {
            case 0:
                ((b0_2) this.b).e(position, timeUs);
                return;
            case 1:
                ((b0_2) this.b).e(position, timeUs);
                return;
            default:
                this.b.e(position, timeUs);
                return;
        }
    }

    @Override
    public final void h(o_2 output) {
        switch (this.a) {
            case 0:
                ((b0_2) this.b).h(output);
                return;
            case 1:
                ((b0_2) this.b).h(output);
                return;
            default:
                this.b.h(output);
                return;
        }
    }

    // The byte only distinguishes this constructor from a_2(int).
    public a_2(int format, byte unused) {
        // a keeps the format as passed: 1 selects BMP and every other value PNG, and a value of 2
        // or more sends calls down the default branches.
        this.a = format;
        switch (format) {
            case 1:
                this.b = new b0_2("image/bmp", 16973, 2);
                return;
            default:
                this.b = new b0_2("image/png", 35152, 2);
                return;
        }
    }

    // Bit 0 of the flags chooses between the two JPEG delegates.
    public a_2(int flags) {
        // Mode 2 routes every method, including a(), straight to the delegate.
        this.a = 2;
        if ((flags & 1) != 0) {
            this.b = new b0_2("image/jpeg", 65496, 2);
        } else {
            this.b = new x6.a_2();
        }
    }

    private final void d() {
    }

    private final void g() {
    }
}
