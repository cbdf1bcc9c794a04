/*
 * Renders empty-state content for a HighlightFilter, and mode picks the form. Mode 0 builds a
 * full-width column card body with a title and an explanation chosen from the filter. Any other
 * mode delegates to HighlightComposablesKt.emptyHighlightsCard with the filter and a flag value of
 * 0.
 */
package app.ui3;

import app.theme.TextColors;

import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.data.HighlightFilter;

public final class HighlightFilterContent implements Function3 {
    public final int mode;
    public final HighlightFilter filter;

    public HighlightFilterContent(HighlightFilter highlightFilter, int i) {
        this.mode = i;
        this.filter = highlightFilter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                l1.x_2 AppCard = (l1.x_2) obj;
                e2.s_2 composer = (e2.s_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                pa.j_2.e("$this$AppCard", AppCard);
                if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
                    // Title and explanation of the empty state for the selected filter
                    ba.g_2 clipRange;
                    // Filters are tested in the order All, Unassigned, Player. All and Unassigned
                    // match by equals against their INSTANCE and Player matches by type, so every
                    // Player filter gets the same fixed text with no player name.
                    if (this.filter.equals(HighlightFilter.All.INSTANCE)) {
                        clipRange = new ba.g_2("尚未确认进球", "这不代表录像中没有进球。篮球漏检或轨迹不完整时，算法无法确认。可以点「+进球」手动标记。");
                    } else if (this.filter.equals(HighlightFilter.Unassigned.INSTANCE)) {
                        clipRange = new ba.g_2("所有进球都已归属", "可以切到球员 Tab 导出该球员的集锦。");
                    } else {
                        if (!(this.filter instanceof HighlightFilter.Player)) {
                            // Any HighlightFilter that is neither of the two singletons nor a
                            // Player ends here: b6.l0_2(0) is thrown instead of text.
                            throw new b6.l0_2(0);
                        }
                        clipRange = new ba.g_2("暂无该球员的进球集锦", "该球员当前没有进球。切回「全部」查看其他集锦。");
                    }
                    // The pair's i value is drawn as the title with titleStyle, and its T value is
                    // drawn as the body in secondaryText.
                    String str = (String) clipRange.i;
                    String str2 = (String) clipRange.T;
                    q2.n_2 modifier = q2.n_2.a;
                    q2.q_2 fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f);
                    q2.g_2 horizontal = q2.b_2.f0;
                    l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.c, horizontal, composer, 48);
                    // The node setup follows the same sequence as the other composables here: R
                    // decides between k(factory) and n0(), and the i_2.f block runs again when R
                    // is set or the value from N differs from hashCode.
                    int hashCode = Long.hashCode(composer.S);
                    e2.v1_2 localMap = composer.l();
                    q2.q_2 materialized = q2.a_2.c(composer, fullWidth);
                    o3.j_2.l.getClass();
                    o3.n_2 factory = o3.i_2.b;
                    composer.d0();
                    if (composer.R) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    e2.b_2.A(composer, columnPolicy, o3.i_2.e);
                    e2.b_2.A(composer, localMap, o3.i_2.d);
                    o3.h_2 block = o3.i_2.f;
                    if (composer.R || !pa.j_2.a(composer.N(), Integer.valueOf(hashCode))) {
                        a8.d_2.r(hashCode, composer, hashCode, block);
                    }
                    e2.b_2.A(composer, materialized, o3.i_2.c);
                    x3.g0_2 titleStyle = ((b2.k6_2) composer.j(b2.l6_2.a)).h;
                    b2.d6_2.b(str, null, TextColors.primaryText, 0L, null, null, 0L, new i4.g_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65018);
                    long bodyColor = TextColors.secondaryText;
                    long bodySize = q8.r_2.v(14);
                    // The body gets 8 as the second argument of m, below the title. It uses size
                    // q8.r_2.v(14) and the same i4.g_2(3) value as the title.
                    b2.d6_2.b(str2, androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 8, 0.0f, 0.0f, 13), bodyColor, bodySize, null, null, 0L, new i4.g_2(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
                    composer.p(true);
                } else {
                    composer.T();
                }
                return ba.n_2.a;
            default:
                // In this mode the second argument must be an app.capture.Composer rather than an
                // e2.s_2, because it is cast to that type and passed on.
                n1.k_2 item = (n1.k_2) obj;
                app.capture.Composer composer2 = (app.capture.Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                pa.j_2.e("$this$item", item);
                if (composer2.Q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    HighlightComposablesKt.emptyHighlightsCard(this.filter, composer2, 0);
                } else {
                    composer2.T();
                }
                return ba.n_2.a;
        }
    }
}
