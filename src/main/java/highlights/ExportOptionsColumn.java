/*
 * Lays out a layout node holding two export buttons. One button exports with the hit rate shown
 * and the other shows only the count of makes. When the composer's Q check passes, the node is
 * opened and each option gets a LoadMakesAction click handler, built from the captured session,
 * title, scope, context, file and state holders or reused from the composer. That handler is
 * passed, with an ExportOptionsContent0 label, to b2.u1_2.f. All ten fields are set once in the
 * constructor and only read during invoke.
 */
package highlights;

import android.content.Context;

import app.capture.b3_2;
import app.capture.v1_2;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.CaptureSession;

public final class ExportOptionsColumn implements Function2 {
    public final CaptureSession session;
    public final String title;
    public final ya.t_2 scope;
    public final Context context;
    public final File file;
    public final b3_2 exportState;
    public final b3_2 progressState;
    /**
     * exportingState, expandedState and resultState go to each LoadMakesAction unchanged but,
     * unlike the other captured values, are not part of the change check that decides when the
     * action is rebuilt.
     */
    public final e2.g1_2 exportingState;
    public final e2.g1_2 expandedState;
    public final e2.g1_2 resultState;

    public ExportOptionsColumn(CaptureSession session, String title, ya.t_2 scope, Context context, File file,
            b3_2 exportState, b3_2 progressState, e2.g1_2 exportingState, e2.g1_2 expandedState,
            e2.g1_2 resultState) {
        this.session = session;
        this.title = title;
        this.scope = scope;
        this.context = context;
        this.file = file;
        this.exportState = exportState;
        this.progressState = progressState;
        this.exportingState = exportingState;
        this.expandedState = expandedState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e2.s_2 composer = (e2.s_2) obj;
        int changed = (Integer) obj2;
        // The low bit of changed, and whether its two low bits differ from 2, are passed to Q;
        // when Q returns false the whole body is skipped and only T runs in the else branch.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            q2.g_2 alignment = q2.b_2.g0;
            l1.w_2 measurePolicy = l1.u_2.a(l1.j_2.c, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.S);
            v1_2 locals = composer.l();
            q2.q_2 modifier = q2.a_2.c(composer, q2.n_2.a);
            o3.j_2.l.getClass();
            o3.n_2 nodeFactory = o3.i_2.b;
            composer.d0();
            // R picks between k(nodeFactory) and n0 here, and the same flag below forces the key
            // hash to be written whatever value N holds.
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            e2.b_2.A(composer, measurePolicy, o3.i_2.e);
            e2.b_2.A(composer, locals, o3.i_2.d);
            o3.h_2 setKeyHash = o3.i_2.f;
            // Without R, the key hash is written only when pa.j_2.a rejects the value from N
            // against keyHash.
            if (composer.R || !pa.j_2.a(composer.N(), keyHash)) {
                a8.d_2.r(keyHash, composer, keyHash, setKeyHash);
            }
            e2.b_2.A(composer, modifier, o3.i_2.c);
            composer.Z(-645934430);
            // Each option pairs "show hit rate" with its label.
            ba.g_2[] options = new ba.g_2[2];
            Boolean withRate = Boolean.TRUE;
            options[0] = new ba.g_2(withRate, "导出并显示命中率");
            Boolean makesOnly = Boolean.FALSE;
            options[1] = new ba.g_2(makesOnly, "只显示进球数");
            // Two iterations: first showRate true with the label asking to export and show the hit
            // rate, then false with the makes-only label.
            for (ba.g_2 option : (List<ba.g_2>) a.a_2.J(options)) {
                boolean showRate = (Boolean) option.i;
                String label = (String) option.T;
                CaptureSession session = this.session;
                boolean sessionChanged = composer.h(session);
                String title = this.title;
                boolean changed1 = sessionChanged | composer.f(title);
                ya.t_2 scope = this.scope;
                boolean changed2 = changed1 | composer.h(scope);
                Context context = this.context;
                boolean changed3 = changed2 | composer.h(context);
                File file = this.file;
                boolean changed4 = changed3 | composer.h(file);
                b3_2 exportState = this.exportState;
                boolean changed5 = changed4 | composer.f(exportState);
                b3_2 progressState = this.progressState;
                // The flags are joined with non-short-circuit |, so every check call runs each
                // time and in the same order, even after an earlier one returned true.
                boolean anyChanged = changed5 | composer.f(progressState) | composer.g(showRate);
                Object onClick = composer.N();
                // A new LoadMakesAction is built and passed to k0 when any flag is true or N
                // returned e2.l_2.a; otherwise the object from N is used as the click handler as
                // it is.
                if (anyChanged || onClick == e2.l_2.a) {
                    onClick = new app.ui3.LoadMakesAction(session, title, scope, exportingState, context, file, showRate,
                            expandedState, exportState, progressState, resultState);
                    composer.k0(onClick);
                }
                b2.u1_2.f((Function0) onClick, null, false, null, null, null,
                        m2.y_2.d(-936457779, new ExportOptionsContent0(label, showRate), composer), composer,
                        805306368);
            }
            // These two calls run in reverse order of the Z before the loop and the d0 above it.
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
        return ba.n_2.a;
    }
}
