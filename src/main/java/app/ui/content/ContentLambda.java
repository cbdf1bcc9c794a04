/*
 * Packs many small two-argument bodies into one class: each instance holds an integer kind and two
 * captured objects, and invoke casts its arguments and captures according to that kind. Most kinds
 * take a composer and a change-flag int, and skip their work through composer.T() when the flag's
 * low two bits equal 2 and composer.C() holds. Other kinds take a float pair, pointer input,
 * measurement input or an index instead. Kinds 10 and 9 work as a pair: kind 10 measures by
 * subcomposing a new kind-9 instance, which runs the captured content against a scope wrapper. Any
 * kind outside 0 to 16 reaches the default index-lookup body.
 */
package app.ui.content;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.List;

import app.ui.content.b3_2;
import app.ui.content.d6_2;
import app.ui.content.f0_2;
import app.ui.content.j3_2;
import app.ui.content.k6_2;
import app.ui.content.q4_2;
import app.ui.content.q_2;
import app.ui.content.y2_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared two-argument lambda; {@link #kind} selects which body runs on the two captured values. */
public final class ContentLambda extends pa.k_2 implements Function2 {
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * The leading int is not stored; only kind and the two captures decide behavior.
     */
    public ContentLambda(int ignored, int kind, Object firstCapture, Object secondCapture) {
        super(2);
        this.kind = kind;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Built by kind 10; content goes in the second slot and the wrapper in the first, the reverse
     * of the argument order, matching the casts in kind 9.
     */
    public ContentLambda(m2.t_2 content, l1.t_2 scopeWrapper) {
        super(2);
        this.kind = 9;
        this.secondCapture = content;
        this.firstCapture = scopeWrapper;
    }

    public ContentLambda(Object first, int kind, Object second) {
        super(2);
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    /**
     * Fixes kind 7, whose body combines the owner and button into a g1.q_2 content lambda.
     */
    public ContentLambda(h1.b_2 button, p3.r0_2 owner) {
        super(2);
        this.kind = 7;
        this.firstCapture = button;
        this.secondCapture = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = kind;
        // These values are read once and shared by several branches; unit is what every kind
        // returns except 10, 14 and the default.
        l1.x0_2 scope = l1.x0_2.a;
        q2.n_2 modifierCompanion = q2.n_2.a;
        e2.b1_2 composerMarker = e2.l_2.a;
        ba.n_2 unit = ba.n_2.a;
        Object capturedSecond = secondCapture;
        Object capturedFirst = firstCapture;
        switch (variant) {
            // Emits one layout node whose modifier applies c_2.a with f0_2.c and f0_2.d, then the
            // captured padding. Kinds 0, 2 and 12 keep the same order: d0(), create or reuse the
            // node, set the policy, layout state, the hash when needed, then the modifier, run the
            // content, and p(true) to close.
            case 0: {
                e2.s_2 composer = (e2.s_2) first;
                // Example: a flag of 6 gives 6 & 3 = 2, so the body is skipped when composer.C()
                // is true; a flag of 7 gives 3 and the body runs.
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    q2.q_2 modifierApplyPadding = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a(modifierCompanion, f0_2.c, f0_2.d), (l1.q0_2) capturedFirst);
                    l1.e_2 alignment = l1.j_2.e;
                    q2.h_2 horizontal = q2.b_2.c0;
                    m2.t_2 composableLambda = (m2.t_2) capturedSecond;
                    l1.w0_2 measurePolicy = l1.v0_2.a(alignment, horizontal, composer, 54);
                    int size = e2.b_2.r(composer);
                    e2.v1_2 layoutState = composer.l();
                    q2.q_2 materializedModifier = q2.a_2.c(composer, modifierApplyPadding);
                    o3.n_2 factory = o3.i_2.b;
                    composer.d0();
                    // composer.R selects between k(factory) and n0().
                    if (composer.R) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, layoutState, o3.i_2.d);
                    o3.h_2 apply = o3.i_2.f;
                    // The hash is written only while composer.R holds or the value in the slot
                    // differs from size.
                    if (composer.R || !pa.j_2.a(composer.N(), size)) {
                        a8.d_2.r(size, composer, size, apply);
                    }
                    e2.b_2.A(composer, materializedModifier, o3.i_2.c);
                    // The content receives the shared scope l1.x0_2.a and the flag 6.
                    composableLambda.invoke(scope, composer, 6);
                    composer.p(true);
                }
                return unit;
            }
            // Built by ContentHost: passes the captured colors' j field and the content to d6_2.a.
            case 1: {
                e2.s_2 composer = (e2.s_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    d6_2.a(((k6_2) capturedFirst).j, (m2.t_2) capturedSecond, composer, 0);
                }
                return unit;
            }
            case 2: {
                e2.s_2 composer = (e2.s_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Same emission as kind 0. The modifier chains c_2.d at 1.0f, an e1.i_2 over
                    // the captured l1.d1_2, c_2.b with j3_2.a and v3.k_2.a, and the policy uses an
                    // alignment group from j3_2.b.
                    q2.q_2 filledModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
                    l1.d1_2 itemColorSet = (l1.d1_2) capturedFirst;
                    n3.h_2 itemShapes = l1.g1_2.a;
                    q2.q_2 modifierSemantics = v3.k_2.a(androidx.compose.foundation.layout.c_2.b(q2.a_2.a(filledModifier, new e1.i_2(itemColorSet, 3)), 0.0f, j3_2.a, 1), false, q1.a_2.T);
                    l1.b_2 alignment = l1.j_2.a;
                    l1.g_2 alignmentGroup = l1.j_2.g(j3_2.b);
                    q2.h_2 horizontal = q2.b_2.c0;
                    m2.t_2 composableLambda = (m2.t_2) capturedSecond;
                    l1.w0_2 measurePolicy = l1.v0_2.a(alignmentGroup, horizontal, composer, 54);
                    int size = e2.b_2.r(composer);
                    e2.v1_2 layoutState = composer.l();
                    q2.q_2 materializedModifier = q2.a_2.c(composer, modifierSemantics);
                    o3.n_2 factory = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, layoutState, o3.i_2.d);
                    o3.h_2 apply = o3.i_2.f;
                    if (composer.R || !pa.j_2.a(composer.N(), size)) {
                        a8.d_2.r(size, composer, size, apply);
                    }
                    e2.b_2.A(composer, materializedModifier, o3.i_2.c);
                    composableLambda.invoke(scope, composer, 6);
                    composer.p(true);
                }
                return unit;
            }
            case 3: {
                e2.s_2 composer = (e2.s_2) first;
                int changed = ((Number) second).intValue();
                e2.b3_2 callbackHolder = (e2.b3_2) capturedFirst;
                if ((changed & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Tags the modifier with the layout id "indicator" and adds a layer built from
                    // a b3_2 that is recreated only when the captured e2.b3_2 changes. It then
                    // calls l1.p_2.a with the captured y2_2's color and q4_2.a(5, composer).
                    q2.q_2 layoutIdModifier = androidx.compose.ui.layout.a_2.c(modifierCompanion, "indicator");
                    boolean holderChanged = composer.f(callbackHolder);
                    Object remembered = composer.N();
                    if (holderChanged || remembered == composerMarker) {
                        remembered = new b3_2(callbackHolder, 0);
                        composer.k0(remembered);
                    }
                    q2.q_2 layerModifier = androidx.compose.ui.graphics.a_2.a(layoutIdModifier, (Function1) remembered);
                    long color = ((y2_2) capturedSecond).c;
                    float dimension = d2.i_2.a;
                    l1.p_2.a(androidx.compose.foundation.a_2.b(layerModifier, color, q4_2.a(5, composer)), composer, 0);
                }
                return unit;
            }
            case 4: {
                // This kind does not touch a composer: the two floats go into the j and k slots of
                // the captured c2.o_2's state, and the first float also goes into field i of the
                // captured pa.s_2.
                float firstValue = ((Number) first).floatValue();
                float secondValue = ((Number) second).floatValue();
                y8.p_2 state = ((c2.o_2) capturedFirst).a;
                ((e2.m1_2) state.j).k(firstValue);
                ((e2.m1_2) state.k).k(secondValue);
                ((pa.s_2) capturedSecond).i = firstValue;
                return unit;
            }
            case 5: {
                // Kinds 5, 6 and 16 read the flag but ignore it, calling their target every time
                // with a fixed flag from e2.b_2.D.
                e2.s_2 composer = (e2.s_2) first;
                ((Number) second).intValue();
                ((h1.f_2) capturedFirst).a((h1.b_2) capturedSecond, composer, e2.b_2.D(1));
                return unit;
            }
            case 6: {
                e2.s_2 composer = (e2.s_2) first;
                ((Number) second).intValue();
                h1.n_2.a((h1.b_2) capturedFirst, (m2.t_2) capturedSecond, composer, e2.b_2.D(385));
                return unit;
            }
            case 7: {
                e2.s_2 composer = (e2.s_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    h1.b_2 button = (h1.b_2) capturedFirst;
                    // The content is a g1.q_2 of kind 3 over owner and button, registered under a
                    // fixed int through m2.y_2.d.
                    h1.n_2.a(button, m2.y_2.d(1156688164, new g1.q_2((p3.r0_2) capturedSecond, 3, button), composer), composer, 384);
                }
                return unit;
            }
            case 8: {
                // Takes a pointer receiver and a w2.b_2 whose long field a is the offset. After
                // g3.c_2.h runs on the receiver, an i1.p_2 with that offset is passed to l0.j on
                // the captured i1.j0_2; this is skipped when l0 is null.
                i3.s_2 receiver = (i3.s_2) first;
                long offset = ((w2.b_2) second).a;
                g3.c_2.h((j3.d_2) capturedFirst, receiver);
                ab.w_2 events = ((i1.j0_2) capturedSecond).l0;
                if (events != null) {
                    events.j(new i1.p_2(offset));
                }
                return unit;
            }
            case 9: {
                // Runs the captured content with the captured l1.t_2 and flag 0; only kind 10
                // builds this kind.
                e2.s_2 composer = (e2.s_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    ((m2.t_2) capturedSecond).invoke((l1.t_2) capturedFirst, composer, 0);
                }
                return unit;
            }
            case 10: {
                m3.x0_2 measureScope = (m3.x0_2) first;
                long constraints = ((j4.a_2) second).a_3;
                // Wraps scope and constraints in an l1.t_2, subcomposes a kind-9 instance with
                // unit as the slot value, and passes the measurables and the same constraints to
                // the captured m3.f0_2.
                l1.t_2 scopeWrapper = new l1.t_2(measureScope, constraints);
                ContentLambda content = new ContentLambda((m2.t_2) capturedSecond, scopeWrapper);
                List measurables = measureScope.s(unit, new m2.t_2(-1945019079, content, true));
                return ((m3.f0_2) capturedFirst).j(measureScope, measurables, constraints);
            }
            case 11: {
                e2.s_2 composer = (e2.s_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // The Boolean from the captured m3.t_2's f keys the group opened by c0. When
                    // it is true, the captured function runs; when it is false,
                    // deactivateToEndGroup receives whether composer.g reported a change.
                    Boolean bool = (Boolean) ((m3.t_2) capturedFirst).f.getValue();
                    Function2 function2 = (Function2) capturedSecond;
                    composer.c0(bool);
                    boolean groupChanged = composer.g(bool);
                    composer.Z(-869707859);
                    if (bool.booleanValue()) {
                        function2.invoke(composer, 0);
                    } else {
                        composer.deactivateToEndGroup(groupChanged);
                    }
                    // The branch group ends, then the reusable group started by c0.
                    composer.p(false);
                    composer.endReusableGroup();
                }
                return unit;
            }
            case 12: {
                e2.s_2 composer = (e2.s_2) first;
                int changed = ((Number) second).intValue();
                n4.t_2 layout = (n4.t_2) capturedFirst;
                if ((changed & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Same emission as kind 0, but with the fixed policy n4.d_2.c and
                    // Long.hashCode(composer.S) in place of the size value. The n4.g_2 is
                    // recreated only when the layout changes, and getCanCalculatePosition selects
                    // 1.0f or 0.0f for c0.j_2.j.
                    q2.q_2 semanticsModifier = v3.k_2.a(modifierCompanion, false, n4.b_2.X);
                    boolean layoutChanged = composer.h(layout);
                    Object remembered = composer.N();
                    if (layoutChanged || remembered == composerMarker) {
                        remembered = new n4.g_2(layout, 1);
                        composer.k0(remembered);
                    }
                    q2.q_2 modifierFillMaxSize = c0.j_2.j(androidx.compose.ui.layout.a_2.e(semanticsModifier, (Function1) remembered), layout.getCanCalculatePosition() ? 1.0f : 0.0f);
                    m2.t_2 content = m2.y_2.d(606497925, new q_2((e2.g1_2) capturedSecond, 4), composer);
                    n4.d_2 measurePolicy = n4.d_2.c;
                    int hashCode = Long.hashCode(composer.S);
                    e2.v1_2 layoutState = composer.l();
                    q2.q_2 materializedModifier = q2.a_2.c(composer, modifierFillMaxSize);
                    o3.n_2 factory = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, measurePolicy, o3.i_2.e);
                    e2.b_2.A(composer, layoutState, o3.i_2.d);
                    o3.h_2 apply = o3.i_2.f;
                    if (composer.R || !pa.j_2.a(composer.N(), hashCode)) {
                        a8.d_2.r(hashCode, composer, hashCode, apply);
                    }
                    e2.b_2.A(composer, materializedModifier, o3.i_2.c);
                    content.invoke(composer, 6);
                    composer.p(true);
                }
                return unit;
            }
            case 13: {
                e2.s_2 composer = (e2.s_2) first;
                int changed = ((Number) second).intValue();
                o1.w_2 itemFactory = (o1.w_2) capturedFirst;
                o1.v itemState = (o1.v) capturedSecond;
                if ((changed & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // The provider comes from itemFactory.b on every pass, so the cached index in
                    // itemState.c is checked against it before use.
                    o1.x_2 provider = (o1.x_2) itemFactory.b.invoke();
                    int index = itemState.c;
                    Object key = itemState.a;
                    // Re-resolve the index when the cached one no longer points at this key.
                    if (index >= provider.b() || !provider.c(index).equals(key)) {
                        // Example: a cached index 5 with provider.b() of 3 fails the range check.
                        // If a(key) returns 2, itemState.c becomes 2; if it returns -1, the cache
                        // stays 5 and the branch below emits an empty group.
                        index = provider.a(key);
                        if (index != -1) {
                            itemState.c = index;
                        }
                    }
                    // The found and missing cases open groups with different keys, and each closes
                    // its group with p(false).
                    if (index != -1) {
                        composer.Z(-660479623);
                        x.c_2.p(provider, itemFactory.a, index, itemState.a, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Z(-660272047);
                        composer.p(false);
                    }
                    boolean stateChanged = composer.h(itemState);
                    Object remembered = composer.N();
                    if (stateChanged || remembered == composerMarker) {
                        remembered = new a3.a_2(itemState, 23);
                        composer.k0(remembered);
                    }
                    // e2.b_2.d is keyed on the key read before any lookup, and its a3.a_2 kind-23
                    // callback is recreated only when itemState changes.
                    e2.b_2.d(key, (Function1) remembered, composer);
                }
                return unit;
            }
            case 14: {
                m3.x0_2 measureScope = (m3.x0_2) first;
                long constraints = ((j4.a_2) second).a_3;
                // Pairs the captured o1.w_2 with the measure scope and returns what the captured
                // function yields for that pair and a freshly wrapped copy of the constraints.
                o1.a0_2 itemScope = new o1.a0_2((o1.w_2) capturedFirst, measureScope);
                return (m3.g0_2) ((Function2) capturedSecond).invoke(itemScope, new j4.a_2(constraints));
            }
            case 15: {
                e2.s_2 composer = (e2.s_2) first;
                int changed = ((Number) second).intValue();
                o1.r0_2 holder = (o1.r0_2) capturedFirst;
                if ((changed & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(1967008021);
                    Object[] inputs = new Object[0];
                    Object remembered = composer.N();
                    // The e2.f0_2(2) factory is stored once, when the slot holds the marker, and
                    // is then reused on later passes.
                    if (remembered == composerMarker) {
                        remembered = new e2.f0_2(2);
                        composer.k0(remembered);
                    }
                    app.state.SaveableStateStore saveableHolder = (app.state.SaveableStateStore) n2.n_2.c(Arrays.copyOf(inputs, 0), app.state.SaveableStateStore.SAVER_SPEC, (Function0) remembered, composer, 3456, 0);
                    // The registry is reassigned from the composition local on every pass, not only when the
                    // holder is first obtained.
                    saveableHolder.registry = (app.state.StateRegistry) composer.j(app.state.SaverDefaults.LOCAL_REGISTRY);
                    composer.p(false);
                    // The store is set on holder.T before the content runs, so the content sees
                    // the store from the current pass.
                    holder.T.setValue(saveableHolder);
                    ((m2.t_2) capturedSecond).invoke(holder, composer, 0);
                }
                return unit;
            }
            case 16: {
                e2.s_2 composer = (e2.s_2) first;
                ((Number) second).intValue();
                AndroidCompositionLocals_androidKt.a((p3.v) capturedFirst, (Function2) capturedSecond, composer, e2.b_2.D(1));
                return unit;
            }
            default: {
                // Any kind not matched above lands here: second is an index into the captured
                // ca.h_2. The receiver and that element go to the captured vb.a_2, and the long
                // field a of its n1.b_2 result is placed in a new n1.b_2.
                n1.s_2 receiver = (n1.s_2) first;
                int index = ((Number) second).intValue();
                long packed = ((n1.b_2) ((vb.a_2) capturedFirst).invoke(receiver, ((ca.h_2) capturedSecond).get(index))).a;
                return new n1.b_2(packed);
            }
        }
    }
}
