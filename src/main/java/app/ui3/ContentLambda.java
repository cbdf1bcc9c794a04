/*
 * Packs many small lambda bodies into one Function2 whose behaviour is chosen by an index fixed at
 * construction. Most cases take a composer and an Integer flag word and either emit content
 * through calls such as d6_2.b, b2.i1_2.b and the ScreensKt blocks, or call composer.T() when
 * composer.Q returns false. Cases 7, 9, 13, 14 and 15 instead return a value: a segment id, a grid
 * span, or a pass-through. ClipScreens wraps indices 0 to 6 once at class load and ShotGridContent
 * uses index 9 for item spans, so each index's argument types must match what its caller passes.
 */
package app.ui3;

import app.analysis.Segment;
import app.theme.ColorValues;
import app.ui4.ScreenSpacing;
import app.ui4.ScreenTokens;
import app.ui4.ScreensKt;

import app.ui.content.d6_2;

import app.capture.v1_2;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda bodies, selected by {@link #index}.
 */
public final class ContentLambda implements Function2 {
    /**
     * Chooses the case in invoke; any value not listed, negative ones included, runs the default
     * row layout.
     */
    public final int index;

    public ContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = this.index;
        q2.n_2 modifier = q2.n_2.a;
        // fallback stays false, so each case's test '(intValue & 3) != 2 ? true : fallback'
        // reduces to '(intValue & 3) != 2': flag 2 makes the second argument false, while flags 0,
        // 1 and 3 make it true.
        boolean fallback = false;
        ba.n_2 unit = ba.n_2.a;
        // Width given to a non-header grid entry in case 9.
        int singleSpan = 1;
        switch (index) {
            case 0:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    // Every composer case uses this test: Q gets the low bit and whether the low
                    // two bits differ from 2, and when it returns false the body is skipped and
                    // T() runs instead.
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        b2.i1_2.b(x1.c_2.b(), null, null, ColorValues.iconTint, composer, 3120, 4);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 1:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Only the string is set; every colour and size slot is left at 0L or
                        // null.
                        d6_2.b("\u539f\u7247", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 131070);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 2:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Passes x1.a_2.d() and a string with no colour, unlike case 11, which
                        // passes the same pair with textPrimary.
                        b2.i1_2.b(x1.a_2.d(), "\u8fd4\u56de", null, 0L, composer, 48, 12);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 3:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Cases 3 to 6 differ only in string and colour: accentColor, dangerColor,
                        // then textPrimary twice.
                        d6_2.b("\u4fee\u6539\u5f52\u5c5e", null, ColorValues.accentColor, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 390, 0, 131066);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 4:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        d6_2.b("\u5220\u9664", null, ColorValues.dangerColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 390, 0, 131066);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 5:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        d6_2.b("\u5bfc\u51fa\u96c6\u9526", null, ScreenTokens.textPrimary, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 390, 0, 131066);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 6:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        d6_2.b("+\u8fdb\u7403", null, ScreenTokens.textPrimary, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 390, 0, 131066);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 7:
                {
                    ((Integer) o).intValue();
                    Segment segment = (Segment) o1;
                    pa.j_2.e("segment", segment);
                    return segment.id;
                }
            case 8:
                {
                    app.capture.Composer composer = (app.capture.Composer) o;
                    ((Integer) o1).getClass();
                    // The caller's Integer is only null-checked; StatDivider always receives
                    // e2.b_2.D(7) in its place.
                    HighlightComposablesKt.StatDivider(e2.b_2.D(7), composer);
                    return unit;
                }
            case 9:
                {
                    n1.s_2 scope = (n1.s_2) o;
                    Keyed entry = (Keyed) o1;
                    pa.j_2.e("$this$items", scope);
                    pa.j_2.e("entry", entry);
                    // Section headers span the full row, other entries a single cell
                    long span = q8.r_2.c(entry instanceof SectionHeaderItem ? n1.s_2.b : singleSpan);
                    return new n1.b_2(span);
                }
            case 10:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    // Four InfoBlock rows with three Dividers between them, in fixed order; this
                    // test lacks the fallback term but behaves the same as the others.
                    if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                        ScreensKt.InfoBlock("\u5206\u8fa8\u7387", "1080p 30 \u5e27", null, composer, 54, 4);
                        ScreensKt.Divider(composer, 0);
                        ScreensKt.InfoBlock("\u673a\u4f4d", "\u534a\u573a\u652f\u67b6\uff0c\u4e00\u53ea\u7b50", null,
                                composer, 54, 4);
                        ScreensKt.Divider(composer, 0);
                        ScreensKt.InfoBlock("\u8bc6\u522b",
                                "\u9884\u89c8\u4f4e\u9891\u8bc6\u522b\u6253\u5934\u9635\uff0c\u539f\u7247\u505c\u5f55\u540e\u590d\u6838",
                                null, composer, 54, 4);
                        ScreensKt.Divider(composer, 0);
                        ScreensKt.InfoBlock("\u4e0a\u4f20",
                                "\u8f85\u52a9\u5165\u53e3\uff0c\u76f8\u518c\u91cc\u7684\u534a\u573a\u5f55\u50cf", null,
                                composer, 54, 4);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 11:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        b2.i1_2.b(x1.a_2.d(), "\u8fd4\u56de", null, ScreenTokens.textPrimary, composer, 3120, 4);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            case 12:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    ((Integer) o1).getClass();
                    // As in case 8, the incoming flag is ignored and Divider gets e2.b_2.D(1).
                    ScreensKt.Divider(composer, e2.b_2.D(1));
                    return unit;
                }
            case 13:
                {
                    Boolean value = (Boolean) o;
                    // Unboxing makes a null Boolean throw; the fa.f_2 element is cast but unused,
                    // so the Boolean comes back unchanged.
                    value.booleanValue();
                    fa.f_2 element = (fa.f_2) o1;
                    return value;
                }
            case 14:
                // Cases 14 and 15 are identical: both return fa.h_2.f applied to the second
                // argument.
                return ((fa.h_2) o).f((fa.f_2) o1);
            case 15:
                return ((fa.h_2) o).f((fa.f_2) o1);
            case 16:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        long color = ScreenTokens.textSecondary;
                        long fontSize = q8.r_2.v(14);
                        // textSecondary string sized through q8.r_2.v(14), with 14 also passed to
                        // a_2.i on the base modifier.
                        d6_2.b("\u8fd9\u4e00\u9636\u6bb5\u63a5\u8fd1\u6a21\u7248\u533a\u95f4\u3002",
                                androidx.compose.foundation.layout.a_2.i(modifier, 14), color, fontSize, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
            default:
                {
                    e2.s_2 composer = (e2.s_2) o;
                    int intValue = (Integer) o1;
                    if (composer.Q(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // The row modifier applies c_2.d with 1.0F, then c_2.h with screenPadding,
                        // then a_2.i with barPadding, all starting from the base modifier.
                        q2.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(modifier,
                                1.0F), ScreenTokens.screenPadding, 0.0F, 2), ScreenTokens.barPadding);
                        q2.h_2 verticalAlignment = q2.b_2.c0;
                        l1.b_2 arrangement = l1.j_2.a;
                        l1.w0_2 rowPolicy = l1.v0_2.a(l1.j_2.g(ScreenSpacing.rowGap), verticalAlignment, composer, 54);
                        // Long.hashCode folds composer.S to an int as (int)(S ^ (S >>> 32)); the
                        // result is compared with composer.N() below to decide whether the key
                        // setter runs.
                        int rowKey = Long.hashCode(composer.S);
                        v1_2 rowLocals = composer.l();
                        q2.q_2 rowMaterialized = q2.a_2.c(composer, rowModifier);
                        o3.j_2.l.getClass();
                        o3.n_2 nodeFactory = o3.i_2.b;
                        // Node emission order: d0, then k(nodeFactory) when composer.R is true or
                        // n0 otherwise, then policy, locals, key and modifier; the column below
                        // repeats this sequence and sits inside the row because the row's closing
                        // p(true) comes later.
                        composer.d0();
                        if (composer.R) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        o3.h_2 setPolicy = o3.i_2.e;
                        e2.b_2.A(composer, rowPolicy, setPolicy);
                        o3.h_2 setLocals = o3.i_2.d;
                        e2.b_2.A(composer, rowLocals, setLocals);
                        o3.h_2 setKey = o3.i_2.f;
                        // The key setter runs only when composer.R is true or the stored value
                        // differs from rowKey; an unchanged key with R false skips it.
                        if (composer.R || !pa.j_2.a(composer.N(), rowKey)) {
                            a8.d_2.r(rowKey, composer, rowKey, setKey);
                        }
                        o3.h_2 setModifier = o3.i_2.c;
                        e2.b_2.A(composer, rowMaterialized, setModifier);
                        // The column uses x0_2.a on the base modifier and its own gap, then
                        // repeats the row's policy, locals, key and modifier steps with the same
                        // setters.
                        q2.q_2 columnModifier = l1.x0_2.a(l1.x0_2.a, modifier);
                        l1.w_2 columnPolicy = l1.u_2.a(l1.j_2.g(ScreenSpacing.columnGap), q2.b_2.e0, composer, 6);
                        int columnKey = Long.hashCode(composer.S);
                        v1_2 columnLocals = composer.l();
                        q2.q_2 columnMaterialized = q2.a_2.c(composer, columnModifier);
                        composer.d0();
                        if (composer.R) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        e2.b_2.A(composer, columnPolicy, setPolicy);
                        e2.b_2.A(composer, columnLocals, setLocals);
                        if (composer.R || !pa.j_2.a(composer.N(), columnKey)) {
                            a8.d_2.r(columnKey, composer, columnKey, setKey);
                        }
                        e2.b_2.A(composer, columnMaterialized, setModifier);
                        long textColor = ScreenTokens.textPrimary;
                        c4.t_2 fontWeight = c4.t_2.Y;
                        // Two strings go into the column in this order: the first at size 15 with
                        // weight Y, the second at size 12 in textSecondary.
                        d6_2.b("\u62cd\u6444\u8981\u70b9", null, textColor, q8.r_2.v(15), fontWeight, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 200070, 0, 131026);
                        d6_2.b("\u4e86\u89e3\u600e\u6837\u62cd\uff0cAI \u624d\u80fd\u66f4\u51c6\u786e\u5206\u6790",
                                null, ScreenTokens.textSecondary, q8.r_2.v(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 3462, 0, 131058);
                        // The first p(true) ends the column, so the icon after it becomes the
                        // row's last child; the second p(true) ends the row, matching the two d0
                        // calls.
                        composer.p(true);
                        b2.i1_2.b(x1.a_2.e(), null, null, ScreenTokens.iconSecondary, composer, 3120, 4);
                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    return unit;
                }
        }
    }

    /**
     * The first argument is ignored; only index is stored.
     */
    public ContentLambda(int unused, int index) {
        this.index = index;
    }
}
