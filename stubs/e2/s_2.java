// Adapter: the renamed Composer (androidx.compose.runtime.ComposerImpl) handed on to the real
// Compose runtime 1.9.4. One adapter wraps each real composer (wrap); every Composer member is
// handed on to it, and the renamed members (b0 startRestartGroup, Q shouldExecute, T skipToGroupEnd,
// N rememberedValue, k0 updateRememberedValue, fields R inserting and S compoundKeyHash ...) map to
// the real ones. The other renamed names of the composer extend this class.
package e2;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps one real Compose composer and hands each Composer call on to it, and wrap gives back the
 * same adapter for the same real composer. Unlike the real composer, whose inserting and compound
 * key hash are always live, the fields R and S are copies that change only when sync runs.
 */
public abstract class s_2 implements Composer {
    private static final Map<Composer, s_2> ADAPTERS = new WeakHashMap<>();

    /** The real composer everything is handed on to. */
    public final Composer delegate;
    /** inserting, kept current after every call. */
    public boolean R;
    /** compoundKeyHash (currentCompositeKeyHashCode), kept current after every call. */
    public long S;

    protected s_2(Composer delegate) {
        this.delegate = delegate;
        sync();
    }

    /** The adapter of a composer handed over by real Compose (the same adapter for the same composer). */
    public static app.capture.SlotComposer wrap(Object composer) {
        if (composer == null) return null;
        if (composer instanceof app.capture.SlotComposer) {
            app.capture.SlotComposer adapter = (app.capture.SlotComposer) composer;
            adapter.sync();
            return adapter;
        }
        Composer real = (Composer) composer;
        synchronized (ADAPTERS) {
            s_2 adapter = ADAPTERS.get(real);
            if (adapter == null) {
                adapter = new app.capture.SlotComposer(real);
                ADAPTERS.put(real, adapter);
            } else {
                adapter.sync();
            }
            return (app.capture.SlotComposer) adapter;
        }
    }

    /** The real composer behind a composer value (to hand to real Compose). */
    public static Composer unwrap(Object composer) {
        if (composer instanceof s_2) return ((s_2) composer).delegate;
        return (Composer) composer;
    }

    /**
     * Refreshes the fields that the renamed code reads directly. Real Compose code handed this
     * adapter goes on with the real composer after startRestartGroup, so the fields are refreshed
     * again by the next call of the renamed code (l, rememberedValue and every group call).
     */
    public void sync() {
        R = delegate.getInserting();
        S = delegate.getCompositeKeyHashCode();
    }

    // ---- renamed members ----
    public Object N() { return rememberedValue(); }
    public void k0(Object value) { updateRememberedValue(value); }
    public boolean Q(int parametersChanged, boolean flags) { return shouldExecute(flags, parametersChanged); }
    public void T() { skipToGroupEnd(); }
    /** end(isNode): endNode() for a node group, else endReplaceGroup(). */
    public void p(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean f(Object value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean c(float value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean e(long value) { return changed(value); }
    public void Z(int key) { startReplaceGroup(key); }
    public void d0() { startReusableNode(); }
    public void k(Function0 factory) { createNode(factory); }
    public void n0() { useNode(); }
    public runtime.LocalValueMap l() { sync(); return e2.v1_2.wrap(delegate.getCurrentCompositionLocalMap()); }
    /**
     * Unlike startRestartGroup below, which hands back the real composer, b0 returns this adapter
     * so that renamed code keeps calling through it.
     */
    public s_2 b0(int key) {
        delegate.startRestartGroup(key);
        sync();
        return this;
    }
    public app.capture.ScopeUpdateScope t() {
        app.capture.ScopeUpdateScope scope = e2.a2_2.wrap(delegate.endRestartGroup());
        sync();
        return scope;
    }
    public boolean C() { return getSkipping(); }
    public Object j(Object local) {
        if (local instanceof app.capture.c3_2) return ((app.capture.c3_2) local).fromReal(consume(((app.capture.c3_2) local).real));
        return consume((CompositionLocal) local);
    }
    /** consume(local) for a local under its renamed name (app.capture.c3_2). */
    public Object consume(app.capture.c3_2 local) { return j(local); }
    public void V() { startDefaults(); }
    public void q() { endDefaults(); }
    public boolean z() { return getDefaultsInvalid(); }
    /**
     * Passes the fixed group key 207 and only the caller's data key, while the real
     * startReusableGroup takes both the group key and the data key from its caller.
     */
    public void c0(Object key) { startReusableGroup(207, key); }
    public Object F() { return rememberedValue(); }
    public void l0(Object value) { updateRememberedValue(value); }

    // ---- Composer, handed on ----
    @Override public Applier<?> getApplier() { return delegate.getApplier(); }
    @Override public boolean getInserting() { return delegate.getInserting(); }
    @Override public boolean getSkipping() { return delegate.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return delegate.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return delegate.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return delegate.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return delegate.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return delegate.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { delegate.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { delegate.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { delegate.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { delegate.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { delegate.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { delegate.endMovableGroup(); sync(); }
    @Override public void startDefaults() { delegate.startDefaults(); sync(); }
    @Override public void endDefaults() { delegate.endDefaults(); sync(); }
    /** Real Compose code goes on with the real composer that startRestartGroup hands back. */
    @Override public Composer startRestartGroup(int key) { Composer c = delegate.startRestartGroup(key); sync(); return c; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = delegate.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { delegate.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { delegate.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { delegate.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { delegate.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { delegate.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { delegate.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { delegate.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { delegate.skipCurrentGroup(); sync(); }
    @Override public void startNode() { delegate.startNode(); sync(); }
    @Override public void startReusableNode() { delegate.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { delegate.createNode(factory); sync(); }
    @Override public void useNode() { delegate.useNode(); sync(); }
    @Override public void endNode() { delegate.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { delegate.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { delegate.endReusableGroup(); sync(); }
    @Override public void disableReusing() { delegate.disableReusing(); }
    @Override public void enableReusing() { delegate.enableReusing(); }
    @Override public int getCurrentMarker() { return delegate.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { delegate.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { delegate.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return delegate.joinKey(left, right); }
    /** The tree compares with its own Empty (e2.l_2.a), so the real Empty is handed out as that. */
    @Override public Object rememberedValue() { sync(); return l_2.fromReal(delegate.rememberedValue()); }
    /**
     * Does not run sync, unlike the group calls. Neither do changed, apply or consume, so after
     * these R and S keep the values from the last call that ran sync.
     */
    @Override public void updateRememberedValue(Object value) { delegate.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return delegate.changed(value); }
    @Override public boolean changed(boolean value) { return delegate.changed(value); }
    @Override public boolean changed(char value) { return delegate.changed(value); }
    @Override public boolean changed(byte value) { return delegate.changed(value); }
    @Override public boolean changed(short value) { return delegate.changed(value); }
    @Override public boolean changed(int value) { return delegate.changed(value); }
    @Override public boolean changed(float value) { return delegate.changed(value); }
    @Override public boolean changed(long value) { return delegate.changed(value); }
    @Override public boolean changed(double value) { return delegate.changed(value); }
    @Override public boolean changedInstance(Object value) { return delegate.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { delegate.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return delegate.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<Unit> effect) { delegate.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return delegate.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return delegate.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { delegate.startProviders(values); sync(); }
    @Override public void endProviders() { delegate.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { delegate.startProvider(value); sync(); }
    @Override public void endProvider() { delegate.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return delegate.getCompositionData(); }
    @Override public void collectParameterInformation() { delegate.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return delegate.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return delegate.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return delegate.getComposition(); }
    @Override public void disableSourceInformation() { delegate.disableSourceInformation(); }
}
