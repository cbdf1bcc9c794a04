/*
 * Renders one numbered item of a clip list as a Function4 that takes the item, its index, the
 * composer and a changed mask. The index picks a Segment from clips and is compared with the view
 * model's indexState to choose highlight or chip colors for both background and label. A click
 * action built from filter and that Segment is reused from the composer and rebuilt only when
 * either input reports a change. The label shows the index counted from one.
 */
package app.ui3;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;
import app.theme.AppColors;
import app.theme.AppFonts;

import app.ui.content.d6_2;

import c4.m_2;
import c4.t_2;

import app.capture.v1_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ClipItemContent extends pa.k_2 implements Function4 {
    /**
     * Indexed directly by the item index, so an index past its size throws
     * IndexOutOfBoundsException.
     */
    public final List clips;
    public final PlayerViewModel filter;
    public ClipItemContent(List clips, PlayerViewModel filter) {
        super(4);
        this.clips = clips;
        this.filter = filter;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        n1.k_2 clip = (n1.k_2)p1;
        int index = ((Number)p2).intValue();
        e2.s_2 composer = (e2.s_2)p3;
        int changed = ((Number)p4).intValue();
        // Mark which parameters changed so the item can be skipped when nothing did
        int dirtyFlags = (changed & 6) == 0 ? changed | (composer.f(clip) ? 4 : 2) : changed;
        // The index follows the same pattern; with changed 0, a clip result of 2 and
        // composer.d(index) false, dirtyFlags becomes 18.
        dirtyFlags = (changed & 48) == 0 ? dirtyFlags | (composer.d(index) ? 32 : 16) : dirtyFlags;
        // The rest of the item is skipped only when the masked flags equal 146 and composer.C() is
        // true.
        if ((dirtyFlags & 147) == 146 && composer.C()) {
            composer.T();
            return ba.n_2.a;
        }
        Segment seg = (Segment)this.clips.get(index);
        // Example: index 2 with indexState at 2 gives 1, so the background uses highlight and the
        // label onHighlight.
        int updateSelection = (index == this.filter.indexState.i()) ? 1 : 0;
        composer.Z(1473598128);
        boolean changed2 = composer.h(this.filter) | composer.f(seg);
        q2.q_2 mod = g3.c_2.p(androidx.compose.foundation.layout.c_2.f(q2.n_2.a, 38.0F), r1.e_2.b(10));
        long color = (updateSelection != 0) ? AppColors.highlight : AppColors.chip;
        mod = androidx.compose.foundation.a_2.b(mod, color, x2.p_2.a_3);
        Object onClick = composer.N();
        // A stored value equal to e2.l_2.a also forces a new action.
        if (changed2 || onClick == e2.l_2.a) {
            onClick = new ItemClickAction(filter, 0, seg);
            composer.k0(onClick);
        }
        mod = androidx.compose.foundation.a_2.f(mod, false, null, (Function0) onClick, 7);
        m3.f0_2 boxPolicy = l1.p_2.e(q2.b_2.W, false);
        int hash = Long.hashCode(composer.S);
        v1_2 compLocals = composer.l();
        q2.q_2 content = q2.a_2.c(composer, mod);
        o3.j_2.l.getClass();
        o3.n_2 setRoot = o3.i_2.b;
        composer.d0();
        if (composer.R) {
            composer.k(setRoot);
        } else {
            composer.n0();
        }
        e2.b_2.A(composer, boxPolicy, o3.i_2.e);
        e2.b_2.A(composer, compLocals, o3.i_2.d);
        o3.h_2 applier = o3.i_2.f;
        // Store the composite key hash on the node when inserting or when it differs
        boolean needsHash = composer.R || !pa.j_2.a(composer.N(), hash);
        if (needsHash) {
            a8.d_2.r(hash, composer, hash, applier);
        }
        e2.b_2.A(composer, content, o3.i_2.c);
        // Index 0 is shown as "1".
        String s = String.valueOf(index + 1);
        long fontSize = (updateSelection != 0) ? AppColors.onHighlight : AppColors.onChip;
        m_2 color2 = AppFonts.body;
        t_2 style = t_2.Y;
        d6_2.b(s, null, fontSize, q8.r_2.v(16), style, color2, 0L, null, 0L, 0, false, 0, 0, null, composer, 1772544, 0, 0x1FF92);
        composer.p(true);
        composer.p(false);
        return ba.n_2.a;
    }
}
