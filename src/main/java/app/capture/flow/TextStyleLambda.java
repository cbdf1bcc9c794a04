/*
 * Replays one of three composables chosen by kind: the upload-existing button, the start-recording
 * button, or a text field built by u3_2.a. The text-field path reads an x5_2 color set stored on
 * the scheme and creates and stores it if absent. It then builds a second x5_2 in which each slot
 * takes a palette color or t_2.g, unless that color equals 16L. The three-argument constructor
 * always sets kind 2.
 */
package app.capture.flow;

import app.capture.b_2;
import app.capture.s_2;

import app.ui.content.n3_2;
import app.ui.content.p0_2;
import app.ui.content.r0_2;
import app.ui.content.u3_2;
import app.ui.content.x5_2;

import app.ui4.ColorPalette;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q2.q_2;

import w1.j0_2;
import w1.k0_2;

import x2.t_2;

import ba.n_2;

public final class TextStyleLambda implements Function2 {
    public final int kind;
    public final Object text;
    public final Object onValueChange;
    public final boolean enabled;

    /**
     * Here text holds a Function0 and onValueChange holds a q_2. kind comes from the last int and
     * must be 0 or 1, because any other value reaches the text-field branch, whose cast to String
     * throws ClassCastException.
     */
    public TextStyleLambda(Function0 function0, q_2 modifier, boolean z, int i, int i2) {
        this.kind = i2;
        this.text = function0;
        this.onValueChange = modifier;
        this.enabled = z;
    }

    /**
     * This form stores the field text and the change callback. enabled both goes to u3_2.a and
     * selects the int passed after it.
     */
    public TextStyleLambda(String str, boolean z, Function1 function1) {
        this.kind = 2;
        this.text = str;
        this.onValueChange = function1;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n_2 unit = n_2.a;
        int i = this.kind;
        boolean z = this.enabled;
        Object obj3 = this.onValueChange;
        Object obj4 = this.text;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj4;
                q_2 modifier = (q_2) obj3;
                s_2 composer = (s_2) obj;
                ((Number) obj2).intValue();
                // Both button calls take b_2.D(1) first, then the composer, the callback, the q_2
                // value and enabled.
                CaptureScreenKt.UploadExistingButton(b_2.D(1), composer, function0, modifier, z);
                return unit;
            case 1:
                Function0 function02 = (Function0) obj4;
                q_2 modifier2 = (q_2) obj3;
                s_2 composer2 = (s_2) obj;
                ((Number) obj2).intValue();
                CaptureScreenKt.StartRecordingButton(b_2.D(1), composer2, function02, modifier2, z);
                return unit;
            default:
                String str = (String) obj4;
                Function1 function1 = (Function1) obj3;
                s_2 composer3 = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer3.Q(intValue & 1, (intValue & 3) != 2)) {
                    boolean z2 = z;
                    // i2 is 1 when enabled and 2 otherwise. It is the eleventh argument to u3_2.a.
                    int i2 = z2 ? 1 : 2;
                    n3_2 defaults = n3_2.a;
                    // Palette inputs: the text color feeds slots a and b, the accent color feeds i
                    // and l, the outline color feeds m, and t_2.g feeds every other long slot.
                    long j = ColorPalette.textColor;
                    long j3 = ColorPalette.accentColor;
                    long j4 = ColorPalette.outlineColor;
                    long j5 = t_2.g;
                    // The scheme is read from the composer through r0_2.a. Later passes that find
                    // S non-null skip building the defaults.
                    p0_2 scheme = (p0_2) composer3.j(r0_2.a);
                    x5_2 colors = scheme.S;
                    composer3.Z(1540400102);
                    // Build the default colors once and cache them on the scheme
                    if (colors == null) {
                        // Each slot is a scheme color from r0_2.c with a fixed index, sometimes
                        // passed through t_2.c with 0.38f or 0.12f, or else t_2.f. The selection
                        // colors come from k0_2.a via the composer.
                        colors = new x5_2(r0_2.c(scheme, 18), r0_2.c(scheme, 18), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 18), t_2.f, t_2.f, t_2.f, t_2.f, r0_2.c(scheme, 26), r0_2.c(scheme, 2), (j0_2) composer3.j(k0_2.a), r0_2.c(scheme, 26), r0_2.c(scheme, 24), t_2.c(r0_2.c(scheme, 18), 0.12f), r0_2.c(scheme, 2), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 19), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 2), r0_2.c(scheme, 26), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 2), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 19), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 18), 0.38f), r0_2.c(scheme, 2), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 19), 0.38f), r0_2.c(scheme, 19), r0_2.c(scheme, 19), r0_2.c(scheme, 19), t_2.c(r0_2.c(scheme, 19), 0.38f), r0_2.c(scheme, 19));
                        scheme.S = colors;
                    }
                    composer3.p(false);
                    // 16L marks an unset color; the default is taken in that case
                    long j6 = j != 16L ? j : colors.a;
                    long j7 = j != 16L ? j : colors.b;
                    long j8 = j5 != 16L ? j5 : colors.c;
                    long j9 = j5 != 16L ? j5 : colors.d;
                    long j10 = j5 != 16L ? j5 : colors.e;
                    long j11 = j5 != 16L ? j5 : colors.f;
                    long j12 = j5 != 16L ? j5 : colors.g;
                    long j13 = j5 != 16L ? j5 : colors.h;
                    long j14 = j3 != 16L ? j3 : colors.i;
                    long j15 = j5 != 16L ? j5 : colors.j;
                    // Slot k has no override input, so the stored selection colors are always
                    // used.
                    j0_2 selectionColors = colors.k;
                    // This line tests with == but follows the same rule. For example, if
                    // accentColor were 16L, l would take colors.l and i would take colors.i.
                    long j16 = j3 == 16L ? colors.l : j3;
                    long j17 = j4 == 16L ? colors.m : j4;
                    long j18 = j5 != 16L ? j5 : colors.n;
                    long j19 = j5 != 16L ? j5 : colors.o;
                    long j20 = j5 != 16L ? j5 : colors.p;
                    long j21 = j5 != 16L ? j5 : colors.q;
                    long j22 = j5 != 16L ? j5 : colors.r;
                    long j23 = j5 != 16L ? j5 : colors.s;
                    long j24 = j5 != 16L ? j5 : colors.t;
                    long j25 = j5 != 16L ? j5 : colors.u;
                    long j26 = j5 != 16L ? j5 : colors.v;
                    long j27 = j5 != 16L ? j5 : colors.w;
                    long j28 = j5 != 16L ? j5 : colors.x;
                    long j29 = j5 != 16L ? j5 : colors.y;
                    long j30 = j5 != 16L ? j5 : colors.z;
                    long j31 = j5 != 16L ? j5 : colors.A;
                    long j32 = j5 != 16L ? j5 : colors.B;
                    long j33 = j5 != 16L ? j5 : colors.C;
                    long j34 = j5 != 16L ? j5 : colors.D;
                    long j35 = j5 != 16L ? j5 : colors.E;
                    long j36 = j5 != 16L ? j5 : colors.F;
                    long j37 = j5 != 16L ? j5 : colors.G;
                    long j38 = j5 != 16L ? j5 : colors.H;
                    long j39 = j5 != 16L ? j5 : colors.I;
                    long j40 = j5 != 16L ? j5 : colors.J;
                    long j41 = j5 != 16L ? j5 : colors.K;
                    long j42 = j5 != 16L ? j5 : colors.L;
                    long j43 = j5 != 16L ? j5 : colors.M;
                    long j44 = j5 != 16L ? j5 : colors.N;
                    long j45 = j5 != 16L ? j5 : colors.O;
                    long j46 = j5 != 16L ? j5 : colors.P;
                    long j47 = j5 != 16L ? j5 : colors.Q;
                    // The rebuilt x5_2 is the thirteenth argument, followed by the composer and 0.
                    // The stored color set itself is never passed.
                    u3_2.a(str, function1, null, false, null, null, null, null, z2, 0, i2, null, new x5_2(j6, j7, j8, j9, j10, j11, j12, j13, j14, j15, selectionColors, j16, j17, j18, j19, j20, j21, j22, j23, j24, j25, j26, j27, j28, j29, j30, j31, j32, j33, j34, j35, j36, j37, j38, j39, j40, j41, j42, j43, j44, j45, j46, j47), composer3, 0);
                } else {
                    composer3.T();
                }
                return unit;
        }
    }
}
