/*
 * Supplies the bodies of the review and capture screens as one function object. Its index, fixed
 * at construction, picks one of fifteen branches in invoke. Most branches take a layout scope, the
 * composer and a changed bitmask, and emit one text: a button label, a card line or a list hint.
 * If shouldExecute returns false, they call skipToGroupEnd instead. Bodies 3 and 4 build row and
 * column nodes by hand, body 5 returns a modifier, and body 12 measures and places a child.
 */
package app.analysis.ui;

import app.analysis.ThumbnailLoader;
import app.capture.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import app.capture2.CaptureSessionComposables;
import setup.ShotType;
import app.camera.dispatch.StreamCopy;
import app.blur.BlurModifiers;
import app.reflect.Intrinsics;
import app.ui.content.AppColors;
import material.AppColorsKt;
import app.ui.content.AppTypography;
import material.AppTypographyKt;
import material.TextComponents;
import app.ui3.HighlightComposablesKt;
import app.ui4.ColorPalette;
import reviewtheme.ReviewTheme;
import support.CoroutineUtils;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function3;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.PaddingValues;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScope;
import layout.SpacerKt;

import measure.Measurable;
import measure.MeasureScope;
import measure.Placeable;

import lazy.LazyItemScope;

import placement.OffsetPlacement;

import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetters;
import node.NodeUpdate;

import units.Constraints;
import units.DpValue;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

import textunits.CameraUtil;

import composehelpers.HashAndAppendHelper;

import text.TextStyle;

/**
 * The argument types of invoke depend on index: scope, Composer and Integer for emitting bodies,
 * Modifier, Composer and Integer for 5, and MeasureScope, Measurable and Constraints for 12, so a
 * mismatched call fails with ClassCastException.
 */
public final class ReviewScreenContent implements Function3 {
    /**
     * Any value other than 0 to 13 runs the default branch.
     */
    public final int index;

    public ReviewScreenContent(int i) {
        this.index = i;
    }

    /**
     * Returns Unit from every emitting body, a Modifier from body 5 and the layout result from
     * body 12.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                // The second argument is true unless bits 0x11 of changed equal exactly 16. For
                // example changed = 16 gives false and changed = 17 gives true, and a false result
                // from shouldExecute skips the body through skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("\u6682\u505c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("\u6536\u8d77", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$PrimaryButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("\u5f00\u59cb\u5f55\u5236", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$AppCard", columnScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextStyle titleStyle = ((AppTypography) composer.consume(AppTypographyKt.LocalAppTypography)).CardTitle;
                    // This text passes an accent color and the card title style read from
                    // LocalAppTypography, so its masks are 390 and 65530 rather than the 6 and
                    // 131070 of the plain button labels.
                    TextComponents.Text("别这样拍", null, ColorPalette.Accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390, 0, 65530);
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 8));
                    // A fresh list of five tips is built on each run, and each pass of the loop
                    // emits exactly one row, so the row count follows the array length.
                    Iterator it = CoroutineUtils.asList(new String[]{"手持拍摄，画面会晃", "只拍篮下，看不到三分线", "对着窗户或大灯，逆光", "画面里两只鞋", "离得太远，篮筐只剩一个小点"}).iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        Modifier m = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13);
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignments.RowAlignment, composer, 0);
                        // The compound key hash, the current locals and the materialized modifier
                        // are gathered before the node starts, because the setters below write
                        // them onto that node.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialize = ComposedModifiers.materialize(composer, m);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory nodeFactory = NodeSetters.Constructor;
                        // When the composer is inserting, a new node is created from the factory;
                        // otherwise the node already in this slot is reused. Only after this step
                        // do the Updater.set calls have a node to write to.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, rowPolicy, NodeSetters.SetMeasurePolicy);
                        Updater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals);
                        NodeUpdate setKeyHash = NodeSetters.SetCompositeKeyHash;
                        // The key hash is written only for a new node or when the remembered value
                        // differs, so an equal hash on recomposition skips the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            HashAndAppendHelper.appendHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, materialize, NodeSetters.SetModifier);
                        // The bullet and the tip text are emitted between startReusableNode and
                        // end(true), which makes them this row's two children.
                        TextComponents.Text("·  ", null, ReviewTheme.Bullet, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                        TextComponents.Text(str, null, ColorPalette.Secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(AppTypographyKt.LocalAppTypography)).CardBody, composer, 384, 0, 65530);
                        // Closing the row on each pass makes the next tip a sibling row rather
                        // than a child of this one.
                        composer.end(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                PaddingValues padding = (PaddingValues) p1;
                Composer composer2 = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("padding", padding);
                // If the caller has not reported padding's state (bits 0b110 both clear), the body
                // compares it itself and records 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer2.changed(padding) ? 4 : 2;
                }
                // Bit 2 now carries padding, hence mask 0x13 against 18. Entry value 16 with
                // unchanged padding becomes 18, which gives false; with changed padding it becomes
                // 20, which gives true.
                if (composer2.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The modifier is built from the inside out. Scaffold padding comes first,
                    // then StreamCopy.padded with the current insets, then applyBlur, then a_2.k
                    // with 16.
                    Modifier m3 = androidx.compose.foundation.layout.a_2.k(BlurModifiers.applyBlur(StreamCopy.padded(androidx.compose.foundation.layout.a_2.h(ModifierCompanion.INSTANCE, padding), StreamCopy.insets(composer2))), 16, 0.0f, 2);
                    // The same 24 serves as the fourth float given to a_2.m and as the column's
                    // spacedBy gap.
                    float f = 24;
                    Modifier m4 = androidx.compose.foundation.layout.a_2.m(m3, 0.0f, 8, 0.0f, f, 5);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(f), Alignments.ColumnAlignment, composer2, 6);
                    // The column node is emitted in the same order as the tip rows in body 3.
                    // Hash, locals and modifier are gathered first, then the node is started or
                    // reused, then the policy, locals, hash and modifier are set.
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifiers.materialize(composer2, m4);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, columnPolicy, NodeSetters.SetMeasurePolicy);
                    Updater.set(composer2, localMap, NodeSetters.SetResolvedCompositionLocals);
                    NodeUpdate setKeyHash = NodeSetters.SetCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        HashAndAppendHelper.appendHash(keyHash, composer2, keyHash, setKeyHash);
                    }
                    Updater.set(composer2, materialize2, NodeSetters.SetModifier);
                    // The three setup rows share the changed mask 28086, and their order here is
                    // their order in the column.
                    CaptureSessionComposables.SessionInfoRow("支架放哪", "边线外、靠近中线。对准你要录的那只筐。", ShotType.OVERHEAD, "边线外", Alignments.OverheadAlignment, composer2, 28086);
                    CaptureSessionComposables.SessionInfoRow("多高", "锁横屏。太低会被人挡，太高进球变小。", ShotType.HEIGHT, "约 1.5 米", Alignments.HeightAlignment, composer2, 28086);
                    CaptureSessionComposables.SessionInfoRow("画面拍到哪", "底部刚好看到三分线，两侧留出边线。三分多就再退半米。", ShotType.FRAMING, "三分线", Alignments.FramingAlignment, composer2, 28086);
                    // The composable held in reviewContent3 becomes the column's last child, after
                    // the setup rows.
                    StreamCopy.render(CaptureSessionComposables.reviewContent3, composer2, 6);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Modifier modifier = (Modifier) p1;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$composed", modifier);
                Composer composer3 = (Composer) p2;
                // The fixed-key replace group opened here is closed by end(false) before the
                // modifier is returned, so the group is balanced whichever branch of the ternary
                // is taken.
                composer3.startReplaceGroup(-619162391);
                float f2 = ((DpValue) composer3.consume(BlurModifiers.defaultBlurLayout)).value;
                // The nested compare reduces to Float.compare(f2, 0) > 0. For example, 12 is
                // passed as the fourth float to a_2.m with mask 7, while 0 or -4 return the
                // incoming modifier unchanged.
                Modifier m6 = (Float.compare(f2, 0.0f) > 0 ? 1 : (Float.compare(f2, 0.0f) == 0 ? 0 : -1)) > 0 ? androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, 0.0f, f2, 7) : modifier;
                composer3.end(false);
                return m6;
            }
            case 6: {
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer4 = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$AppCard", columnScope);
                if (composer4.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextStyle bodyStyle = ((AppTypography) composer4.consume(AppTypographyKt.LocalAppTypography)).CardBody;
                    // The caption color comes from the LocalAppColors composition local, not from
                    // the fixed palette the other bodies use.
                    long j = ((AppColors) composer4.consume(AppColorsKt.LocalAppColors)).Caption;
                    TextComponents.Text("完整录像，可拖动进度。", null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer4, 6, 0, 65530);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$PrimaryButton", rowScope);
                // Bodies 7, 8, 9, 11, 13 and the default pass an explicit color with masks 390 and
                // 131066, unlike bodies 0 to 2, which pass no color.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("继续分析", null, ReviewTheme.Continue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("重新分析", null, ReviewTheme.Reanalyze, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$OutlinedButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("重新分析", null, ReviewTheme.Reanalyze, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer composer5 = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$item", itemScope);
                if (composer5.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Besides a color, this hint passes a modifier from a_2.m and a 12 sp size,
                    // which is why its masks are 3510 and 131056.
                    TextComponents.Text("点缩略图单球循环，底部可改归属或删除；再点一次或点「播放全部」继续连播。", androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13), ReviewTheme.Hint, CameraUtil.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3510, 0, 131056);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("取消", null, ColorPalette.Secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                final float f3 = HighlightComposablesKt.IconSize;
                MeasureScope measureScope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                Constraints constraints = (Constraints) p3;
                Intrinsics.checkNotNullParameter("$this$layout", measureScope);
                Intrinsics.checkNotNullParameter("measurable", measurable);
                // The child is measured once, with the incoming constraints unchanged.
                final Placeable m7 = measurable.measure(constraints.value);
                // The icon size, rounded to pixels, is used twice: it is subtracted from the
                // reported height and passed to OffsetPlacement along with the placeable.
                final int N = measureScope.roundToPx(f3);
                final int i3 = m7.width;
                // Shrink the reported height by the icon size, never below zero
                final int i4 = m7.height - N;
                // Worked case with N = 24: a 100 px tall child reports 76 and a 10 px child
                // reports 0. The width stays the child's width, and no alignment lines are
                // supplied.
                return measureScope.layout(i3, i4 < 0 ? 0 : i4, MapsKt.emptyMap(), new OffsetPlacement(m7, N));
            }
            case 13: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("保存", null, ColorPalette.Primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the same label and color as body 11.
            default: {
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                Intrinsics.checkNotNullParameter("$this$TextButton", rowScope);
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.Text("取消", null, ColorPalette.Secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
