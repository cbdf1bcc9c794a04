/*
 * Implements a single two-argument function whose behavior is fixed by an integer chosen at
 * construction. invoke dispatches on that integer. Cases 0 to 7 take an accumulator and an element
 * in fold style: counting, searching, joining names, merging context elements, or writing saved
 * state into a holder's map. Every other index treats arg0 as a composer and arg1 as an Integer
 * bit set, and emits one piece of UI content: an icon, a text label, a row or a progress
 * indicator. The composable cases run their content only when composer.Q accepts the low two bits
 * of that Integer; otherwise they call composer.T and return unit.
 */
package app.lambdas;

import l1.FillElement;

import app.capture.flow.CaptureScreenKt;
import app.theme.ButtonColors;
import app.ui4.ColorPalette;

import app.ui.content.d6_2;
import app.ui.content.e4_2;
import app.ui.content.i1_2;

import c3.i0_2;

import app.capture.v1_2;

import l1.v0_2;
import l1.w0_2;
import l1.x0_2;

import app.camera.dispatch.u0_2;

import x2.r0_2;

import app.coroutines.g1_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas merged into one class and selected by {@link #index}: context folds,
 * saved-state collection, and composable content (icons, labels, rows and progress indicators).
 */
public final class ScreenLambdas implements Function2 {

    /**
     * Chooses the branch invoke runs. It is never validated. Values 0 to 28 select an explicit
     * case, and any other value, including a negative one, runs the default branch.
     */
    public final int index;

    /**
     * Only stores the selector. Nothing is built until invoke is called, so one instance can be
     * invoked any number of times with the same behavior.
     */
    public ScreenLambdas(int index) {
        this.index = index;
    }

    /**
     * The argument types depend on index, and a mismatch throws ClassCastException at the first
     * cast. A null where an Integer is unboxed (cases 0 and 8 onward) throws NullPointerException.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Read on every call, even by cases that ignore them. modifier is the base that the size
        // and padding helpers extend, and unit is the value every composable case returns.
        q2.n_2 modifier = q2.n_2.a;
        ba.n_2 unit = ba.n_2.a;
        switch (index) {
            case 0 -> {
                // Counts the folded elements.
                int count = (Integer) arg0;
                // Ignores arg1 entirely, so a fold starting at 0 over three elements returns 1, 2,
                // then 3.
                return count + 1;
            }
            case 1 -> {
                // Elements that are not g1_2 leave the accumulator untouched and it is returned as
                // is.
                fa.f_2 element = (fa.f_2) arg1;
                Object result = arg0;
                if (element instanceof g1_2) {
                    Integer count;
                    if (arg0 instanceof Integer) {
                        count = (Integer) arg0;
                    } else {
                        count = null;
                    }
                    // A non-Integer accumulator counts as 1, so it becomes 2. An accumulator of 3
                    // becomes 4. An accumulator of exactly 0 is replaced by the element itself
                    // rather than a number, so later calls see a non-Integer and fall back to 1.
                    int value;
                    if (count != null) {
                        value = count;
                    } else {
                        value = 1;
                    }
                    if (value == 0) {
                        result = element;
                    } else {
                        value++;
                        result = value;
                    }
                }
                return result;
            }
            case 2 -> {
                g1_2 found = (g1_2) arg0;
                fa.f_2 element = (fa.f_2) arg1;
                // Keeps the first g1_2 found. Once found is non-null, later elements are ignored,
                // and if no element is a g1_2 the result stays null.
                return found != null ? found : element instanceof g1_2 ? (g1_2) element : null;
            }
            case 3 -> {
                // Returns the accumulator unchanged and ignores the element.
                return arg0;
            }
            case 4 -> {
                String acc = (String) arg0;
                fa.f_2 element = (fa.f_2) arg1;
                // The first element is written without a separator. Starting from an empty string,
                // elements A then B give "A" and then "A, B". A null acc throws here.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 5 -> {
                // Adds the element to the context, keeping the interceptor element last.
                fa.h_2 acc = (fa.h_2) arg0;
                fa.f_2 element = (fa.f_2) arg1;
                fa.h_2 result = element;
                // The result of acc.B with the element's key is compared by identity with the
                // fa.i_2.i instance. Only when it is that instance does the element alone become
                // the result.
                fa.h_2 removed = acc.B(element.getKey());
                fa.i_2 empty = fa.i_2.i;
                if (removed != empty) {
                    fa.d_2 interceptorKey = fa.d_2.i;
                    fa.e_2 interceptor = (fa.e_2) removed.i(interceptorKey);
                    // With no interceptor present, the element is simply paired with what remains.
                    if (interceptor == null) {
                        result = new fa.b_2(element, removed);
                    } else {
                        // An interceptor is taken out of the remainder and rebuilt as the outer
                        // first part of the pair. The element stays next to the rest, or stands
                        // alone beside the interceptor when nothing else is left.
                        fa.h_2 left = removed.B(interceptorKey);
                        if (left == empty) {
                            result = new fa.b_2(interceptor, element);
                        } else {
                            result = new fa.b_2(interceptor, new fa.b_2(element, left));
                        }
                    }
                }
                return result;
            }
            case 6 -> {
                // Stores each registry's saved values in the holder's map, removing empty ones.
                app.state.SaveableStateStore holder = (app.state.SaveableStateStore) arg1;
                // The holder's map is changed in place and also returned, so the caller and the
                // holder share the same map object.
                Map savedStates = holder.values;
                app.collection.ArrayMap registries = holder.entries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Each long holds eight one-byte slot markers. A table whose metadata has fewer
                // than two longs yields lastGroup below 0, so the loop is skipped and only the
                // existing map contents decide the result.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // The constant on the right equals the mask 0x8080808080808080 read as a
                        // signed long. A group is skipped without looking at its slots when every
                        // one of its eight bytes has its top bit set and its lowest bit clear.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 for every group before the last and to 7 for the last
                            // one. For example, group 0 with lastGroup 1 gives 8 - (~(-1) >>> 31)
                            // = 8 - 0 = 8. Group 1 gives 8 - (~0 >>> 31) = 8 - 1 = 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A marker byte below 128 has its top bit clear, which marks an
                                // occupied slot. Only those slots are read.
                                if ((0xffL & slots) < 128L) {
                                    // Slot positions are group * 8 + slot, so group 2, slot 3
                                    // reads index 19 of both keys and values.
                                    int slotIndex = (group << 3) + slot;
                                    Object key = keys[slotIndex];
                                    // Every occupied value must be a StateRegistry, or this cast throws.
                                    Map saved = ((app.state.StateRegistry) values[slotIndex]).snapshot();
                                    if (saved.isEmpty()) {
                                        // An empty snapshot removes any earlier entry for the key
                                        // instead of storing an empty map, so stale saved values
                                        // do not survive.
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                // Moves the next slot's marker byte into the low eight bits tested
                                // above.
                                slots >>= 8;
                            }
                            // Only the last group scans fewer than eight slots, so this stops the
                            // loop after it. The check on group == lastGroup covers the case where
                            // the last group was skipped by the mask test.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns null rather than an empty map when nothing remains saved.
                return savedStates.isEmpty() ? null : savedStates;
            }
            case 7 -> {
                // Returns the element and discards the accumulator, so a fold ends with the last
                // element it saw.
                return arg1;
            }
            case 8 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                // The pair is derived from changed. For example, changed = 2 passes (0, false) and
                // changed = 3 passes (1, true). When composer.Q returns false, nothing is drawn
                // and composer.T is called instead. The same test guards every composable case
                // below.
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The icon is built on first use and stored in the static field x3.n_2.f.
                    // Later calls, from any instance, reuse the cached object and skip the path
                    // building.
                    c3.f_2 icon = x3.n_2.f;
                    if (icon == null) {
                        // The builder takes a 24 by 24 size and viewport. Both shapes below are
                        // added with fill color x2.t_2.b and alpha 1.0.
                        c3.e_2 builder = new c3.e_2("Outlined.RadioButtonChecked", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int defaultFillType = i0_2.a;
                        long fillColor = x2.t_2.b;
                        r0_2 fill = new r0_2(fillColor);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(12.0F, 2.0F);
                        path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.s(4.48F, 10.0F, 10.0F, 10.0F);
                        path.s(10.0F, -4.48F, 10.0F, -10.0F);
                        path.r(17.52F, 2.0F, 12.0F, 2.0F);
                        path.f();
                        path.q(12.0F, 20.0F);
                        path.i(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.s(3.58F, -8.0F, 8.0F, -8.0F);
                        path.s(8.0F, 3.58F, 8.0F, 8.0F);
                        path.s(-3.58F, 8.0F, -8.0F, 8.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                        r0_2 dotFill = new r0_2(fillColor);
                        // The second shape is passed as an explicit list of segment objects
                        // instead of going through the path helper. It is centered on the point
                        // (12, 12) with radii of 5 and horizontal offsets of plus and minus 10.
                        ArrayList dot = new ArrayList<>(32);
                        dot.add(new c3.o_2(12.0F, 12.0F));
                        dot.add(new c3.w_2(-5.0F, 0.0F));
                        dot.add(new c3.s_2(5.0F, 5.0F, 0.0F, true, true, 10.0F, 0.0F));
                        dot.add(new c3.s_2(5.0F, 5.0F, 0.0F, true, true, -10.0F, 0.0F));
                        c3.e_2.a(builder, dot, dotFill, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        x3.n_2.f = icon;
                    }
                    // Draws the icon with no description, the default modifier and tint 0L. The
                    // same 48 and 12 trailing values are used by the other icon-only calls.
                    i1_2.b(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // A plain label that leaves every optional argument at its default. The same
                    // argument list, with only the text changed, is used by cases 11, 13, 15, 16
                    // and 25.
                    d6_2.b("比赛", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 10 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Cached in w7.f_2.d, separately from the other icons, so each icon is built
                    // at most once per field being null.
                    c3.f_2 icon = w7.f_2.d;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.MovieFilter", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int defaultFillType = i0_2.a;
                        r0_2 fill = new r0_2(x2.t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(10.0F, 11.0F);
                        path.p(-0.94F, 2.06F);
                        path.o(7.0F, 14.0F);
                        path.p(2.06F, 0.94F);
                        path.o(10.0F, 17.0F);
                        path.p(0.94F, -2.06F);
                        path.o(13.0F, 14.0F);
                        path.p(-2.06F, -0.94F);
                        path.f();
                        path.q(18.01F, 4.0F);
                        path.p(2.0F, 4.0F);
                        path.n(-3.0F);
                        path.p(-2.0F, -4.0F);
                        path.n(-2.0F);
                        path.p(2.0F, 4.0F);
                        path.n(-3.0F);
                        path.p(-2.0F, -4.0F);
                        path.n(-2.0F);
                        path.p(2.0F, 4.0F);
                        path.n(-3.0F);
                        path.p(-2.0F, -4.0F);
                        path.n(-1.0F);
                        path.i(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.p(-0.01F, 12.0F);
                        path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.n(16.0F);
                        path.i(1.1F, 0.0F, 1.99F, -0.9F, 1.99F, -2.0F);
                        path.o(22.0F, 4.0F);
                        path.n(-3.99F);
                        path.f();
                        path.q(20.01F, 18.0F);
                        path.n(-16.0F);
                        path.o(4.01F, 6.47F);
                        path.o(5.77F, 10.0F);
                        path.o(16.0F, 10.0F);
                        path.p(-0.63F, 1.37F);
                        path.o(14.0F, 12.0F);
                        path.p(1.37F, 0.63F);
                        path.o(16.0F, 14.0F);
                        path.p(0.63F, -1.37F);
                        path.o(18.0F, 12.0F);
                        path.p(-1.37F, -0.63F);
                        path.o(16.0F, 10.0F);
                        path.n(4.01F);
                        path.v(8.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        // Storing the finished icon last means an exception during building leaves
                        // the field null, and the next call builds it again.
                        w7.f_2.d = icon;
                    }
                    i1_2.b(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 11 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("集锦", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Uses the icon returned by x.r0_2.j() directly, without a local cache in this
                    // class.
                    i1_2.b(x.r0_2.j(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("训练", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    i1_2.b(x1.a_2.g(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 15 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("我的", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("分析", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Unlike the icon-only cases, this passes a description text and tint
                    // x2.t_2.c, with 3120 and 4 as the trailing values.
                    i1_2.b(x1.b_2.b(), "退出", null, x2.t_2.c, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Cached in u0_2.d. It is drawn with a description and the same tint as case
                    // 17.
                    c3.f_2 icon = u0_2.d;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = i0_2.a;
                        r0_2 fill = new r0_2(x2.t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(12.36F, 6.0F);
                        path.p(0.4F, 2.0F);
                        path.m(18.0F);
                        path.v(6.0F);
                        path.n(-3.36F);
                        path.p(-0.4F, -2.0F);
                        path.m(7.0F);
                        path.u(6.0F);
                        path.n(5.36F);
                        path.q(14.0F, 4.0F);
                        path.m(5.0F);
                        path.v(17.0F);
                        path.n(2.0F);
                        path.v(-7.0F);
                        path.n(5.6F);
                        path.p(0.4F, 2.0F);
                        path.n(7.0F);
                        path.u(6.0F);
                        path.n(-5.6F);
                        path.o(14.0F, 4.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        u0_2.d = icon;
                    }
                    i1_2.b(icon, "打点", null, x2.t_2.c, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 19 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    // The block is created once and remembered in the composition.
                    Object block = composer.N();
                    // The stored value is compared with the e2.l_2.a sentinel, not with null. Only
                    // that sentinel causes a new SelectorFunction(15) to be created and stored.
                    if (block == e2.l_2.a) {
                        block = new app.state.SelectorFunction(15);
                        composer.k0(block);
                    }
                    // The block passed here is the remembered instance, so recompositions keep
                    // handing over the same function object.
                    g3.c_2.a(fillElement, (Function1) block, composer, 54);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 20 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The label's trailing value 131058 differs from the 131070 of the plain
                    // labels by 12. This is the only label that passes a color and a font size of
                    // 17.
                    long fontSize = q8.r_2.v(17);
                    d6_2.b("录制指导", null, ColorPalette.titleColor, fontSize, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 3462, 0, 131058);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Uses the title color as the tint, so this icon matches the title text from
                    // case 20.
                    i1_2.b(x1.a_2.d(), "返回", null, ColorPalette.titleColor, composer, 3120, 4);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    c3.f_2 icon = x3.n_2.e();
                    long tint = ColorPalette.deleteColor;
                    // The icon is sized by c_2.l with 18 and tinted with the delete color. The
                    // trailing values 3504 and 0 are also used by cases 27 and 28, the other sized
                    // icons.
                    i1_2.b(icon, "删除", androidx.compose.foundation.layout.c_2.l(modifier, 18), tint, composer, 3504,
                            0);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 23 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // The row starts from the shared modifier padded by ColorPalette.rowPadding.
                    // Spacing 12 and alignment q2.b_2.b0 go into the measure policy.
                    q2.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, ColorPalette.rowPadding);
                    w0_2 measurePolicy = v0_2.a(l1.j_2.g(12), q2.b_2.b0, composer, 6);
                    // Long.hashCode folds the 64-bit value to 32 bits by XOR-ing its two halves,
                    // and the result is stored on the node.
                    int keyHash = Long.hashCode(composer.S);
                    v1_2 locals = composer.l();
                    q2.q_2 materialized = q2.a_2.c(composer, rowModifier);
                    o3.n_2 constructor = o3.i_2.b;
                    // Everything up to composer.p(true) must run in this order. The node is opened
                    // by d0, built through k(constructor) when composer.R is true and n0
                    // otherwise, given its policy, locals, key hash and modifier, then filled with
                    // children and closed. Every path that calls d0 reaches p(true).
                    composer.d0();
                    if (composer.R) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, locals, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    // The key hash is written only when composer.R is true or the stored value
                    // differs, so an unchanged hash causes no update.
                    if (composer.R || !Objects.equals(composer.N(), keyHash)) {
                        a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
                    }
                    e2.b_2.A(composer, materialized, o3.i_2.c);
                    x0_2 rowScope = x0_2.a;
                    // Three setup steps numbered 1 to 3 share the value 438 and get their modifier
                    // from x0_2.a with the same base modifier. Each step passes two text strings.
                    CaptureScreenKt.SetupStep(1, 438, (app.capture.s_2) composer, "支架", "约 1.5 米高", x0_2.a(rowScope, modifier));
                    CaptureScreenKt.SetupStep(2, 438, (app.capture.s_2) composer, "半场", "一只筐入画", x0_2.a(rowScope, modifier));
                    CaptureScreenKt.SetupStep(3, 438, (app.capture.s_2) composer, "停录", "自动出进球", x0_2.a(rowScope, modifier));
                    composer.p(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                // Emits no content. Its only effect is calling composer.T when the test fails, and
                // it returns unit either way.
                if (!composer.Q(changed & 1, (changed & 3) != 2)) {
                    composer.T();
                }
                return unit;
            }
            case 25 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    d6_2.b("正在导入录像…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 26 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Repeats the row-building sequence of case 23 but with the unpadded base
                    // modifier. Its children are an indicator sized 22 and one text label.
                    w0_2 measurePolicy = v0_2.a(l1.j_2.g(12), q2.b_2.b0, composer, 6);
                    int keyHash = Long.hashCode(composer.S);
                    v1_2 locals = composer.l();
                    q2.q_2 materialized = q2.a_2.c(composer, modifier);
                    o3.n_2 constructor = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, locals, o3.i_2.d);
                    o3.h_2 setKeyHash = o3.i_2.f;
                    if (composer.R || !Objects.equals(composer.N(), keyHash)) {
                        a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
                    }
                    e2.b_2.A(composer, materialized, o3.i_2.c);
                    // Passes 0L for color and 2 as the third argument, with 390 and 26 as the
                    // trailing values. The default branch passes the primary button color and 438
                    // and 24 instead.
                    e4_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 22), 0L, 2, 0L, 0, composer, 390, 26);
                    d6_2.b("正在复制到本机并开始识别。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070);
                    composer.p(true);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 27 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Cached in w7.f_2.e, a different field from case 10's icon on the same class.
                    // Both icons can coexist without overwriting each other.
                    c3.f_2 icon = w7.f_2.e;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int defaultFillType = i0_2.a;
                        r0_2 fill = new r0_2(x2.t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(11.99F, 2.0F);
                        path.h(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.s(4.47F, 10.0F, 9.99F, 10.0F);
                        path.h(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.r(17.52F, 2.0F, 11.99F, 2.0F);
                        path.f();
                        path.q(12.0F, 20.0F);
                        path.i(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.s(3.58F, -8.0F, 8.0F, -8.0F);
                        path.s(8.0F, 3.58F, 8.0F, 8.0F);
                        path.s(-3.58F, 8.0F, -8.0F, 8.0F);
                        path.f();
                        path.q(12.5F, 7.0F);
                        path.o(11.0F, 7.0F);
                        path.v(6.0F);
                        path.p(5.25F, 3.15F);
                        path.p(0.75F, -1.23F);
                        path.p(-4.5F, -2.67F);
                        path.f();
                        c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        w7.f_2.e = icon;
                    }
                    // Drawn at size 11 with tint x2.t_2.c. Case 28 uses the same size and tint, so
                    // the two icons appear alike in scale and color.
                    long tint = x2.t_2.c;
                    i1_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 11), tint, composer, 3504,
                            0);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 28 -> {
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Cached in wa.g_2.d. The path is built only while that field is null.
                    c3.f_2 icon = wa.g_2.d;
                    if (icon == null) {
                        c3.e_2 builder = new c3.e_2("Outlined.Movie", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = i0_2.a;
                        r0_2 fill = new r0_2(x2.t_2.b);
                        c3.g_2 path = new c3.g_2(0);
                        path.q(4.0F, 6.47F);
                        path.o(5.76F, 10.0F);
                        path.m(20.0F);
                        path.v(8.0F);
                        path.m(4.0F);
                        path.u(6.47F);
                        path.q(22.0F, 4.0F);
                        path.n(-4.0F);
                        path.p(2.0F, 4.0F);
                        path.n(-3.0F);
                        path.p(-2.0F, -4.0F);
                        path.n(-2.0F);
                        path.p(2.0F, 4.0F);
                        path.n(-3.0F);
                        path.p(-2.0F, -4.0F);
                        path.m(8.0F);
                        path.p(2.0F, 4.0F);
                        path.m(7.0F);
                        path.o(5.0F, 4.0F);
                        path.m(4.0F);
                        path.i(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.o(2.0F, 18.0F);
                        path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.n(16.0F);
                        path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.u(4.0F);
                        path.f();
                        c3.e_2.a(builder, path.i, fill, null, 1.0F, 2, 1.0F);
                        icon = builder.b();
                        wa.g_2.d = icon;
                    }
                    long tint = x2.t_2.c;
                    i1_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 11), tint, composer, 3504,
                            0);
                } else {
                    composer.T();
                }
                return unit;
            }
            default -> {
                // Reached for index 29 and for any value that no case above matches. Like the
                // other composable cases, it expects a composer and an Integer.
                e2.s_2 composer = (e2.s_2) arg0;
                int changed = (Integer) arg1;
                if (composer.Q(changed & 1, (changed & 3) != 2)) {
                    // Draws an indicator sized 18 with ButtonColors.primary as its color. Nothing
                    // in this branch is cached, so every pass through the test recomputes the
                    // sized modifier.
                    e4_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 18), ButtonColors.primary, 2, 0L, 0,
                            composer, 438, 24);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
