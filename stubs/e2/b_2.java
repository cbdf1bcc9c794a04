// Adapter: the R8-merged Compose runtime statics, handed on to the real runtime 1.9.4:
// A Updater.set, D updateChangedFlags, b CompositionLocalProvider, d DisposableEffect,
// f/h/g LaunchedEffect (1/2/3 keys), j SideEffect, m collectAsState, n the scope of
// rememberCoroutineScope, r currentCompositeKeyHash, u mutableStateOf, v/w produceState (1/2 keys).
// Composers come in as the adapter (e2.s_2) and go to real Compose as the real composer.
package e2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public class b_2 {
    /** Updater.set: sets the node's value when inserting or when it changed. */
    public static void A(Composer composer, Object value, Function2 block) {
        Object real = v1_2.unwrap(value);
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, block);
        }
    }

    public static int D(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** CompositionLocalProvider(values, content). */
    public static void b(Object[] values, Function2 content, Composer composer, int changed) {
        ProvidedValue[] real = new ProvidedValue[values.length];
        for (int i = 0; i < values.length; i++) {
            real[i] = z7.m_2.unwrap(values[i]);
        }
        CompositionLocalKt.CompositionLocalProvider(real, content, s_2.unwrap(composer), changed);
    }

    /**
     * DisposableEffect(key, effect): remember(key) { the tree's DisposableEffectImpl
     * (app.capture.FunctionLifecycle) }; the composer runs it when remembered and disposes it when forgotten.
     */
    public static void d(Object key, Function1 effect, Composer composer) {
        boolean invalid = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == l_2.a) {
            composer.updateRememberedValue(new app.capture.FunctionLifecycle(effect));
        }
    }

    public static void f(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, s_2.unwrap(composer), 0);
    }

    public static void h(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, s_2.unwrap(composer), 0);
    }

    public static void g(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, s_2.unwrap(composer), 0);
    }

    public static void j(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, s_2.unwrap(composer), 0);
    }

    /** collectAsState(flow): produceState(flow.value, flow) collecting the flow into the state. */
    public static q1_2 m(StateFlow flow, Composer composer) {
        return w(flow.getValue(), flow, EmptyCoroutineContext.INSTANCE, ProduceState.collecting(flow), composer, 0);
    }

    public static runtime.State derivedStateOf(Function0 calculation) {
        return b3_2.wrap(SnapshotStateKt.derivedStateOf(calculation));
    }

    /**
     * The coroutine scope that rememberCoroutineScope remembers (the caller remembers it): the real
     * composition scope (cancelled when forgotten) under the tree's scope names (db.c_2).
     */
    public static Object n(Composer composer) {
        return db.c_2.of(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, s_2.unwrap(composer)));
    }

    public static int r(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static q1_2 u(Object value) {
        return new q1_2(value);
    }

    /** produceState(initial, key, producer): the producer runs in a LaunchedEffect on the returned state. */
    public static q1_2 v(Object initial, Object key, Function2 producer, Composer composer, int changed) {
        return w(initial, key, null, producer, composer, changed);
    }

    public static q1_2 w(Object initial, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        q1_2 state;
        if (remembered == l_2.a) {
            state = new q1_2(initial);
            composer.updateRememberedValue(state);
        } else {
            state = (q1_2) remembered;
        }
        EffectsKt.LaunchedEffect(key1, key2, ProduceState.producing(state, producer), s_2.unwrap(composer), 0);
        return state;
    }
}
