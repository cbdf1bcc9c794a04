/*
 * Draws the highlight review screen and its small building blocks through a composer, and also
 * holds two non-UI helpers that pick a neighbouring shot and step playback. renderHighlightScreen
 * finds the session by id, collects preference and repository flows, and remembers a
 * PlayerViewModel and a set of state holders. It then starts the session load and hands all of
 * this to a Surface whose content lambda is SessionReviewContent. renderShotDetail builds a card
 * for one shot out of renderNavButton and renderActionButton. Each composable wraps its work in a
 * restart group, folds its argument comparisons into a dirty bit mask to decide whether to run or
 * skip, and stores a block on the returned scope so it can be rerun with the same arguments. Two
 * vector icons are built the first time they are needed and cached in static fields that every
 * later call shares.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import collections.CollectionOps;
import collections.StateListLambda;

import app.media.session.ComposableLambdas;
import composables.ShotDetailLambda;

import app.coroutines.CoroutineScope;

import app.widgets.Dimens;

import draw.ClipKt;

import app.capture.flow.DispatchLambda;

import font.FontFamily;
import font.FontWeights;

import androidx.compose.ui.graphics.Shape;

import graphics.NavigationColors;
import graphics.RectangleShapeKt;
import graphics.SolidBrush;

import helpers.HashAndAppendHelper;

import icons.IconCache;
import icons.NextIconCache;

import app.lambdas.MultiLambda;

import app.reflect.Intrinsics;

import layout.Arrangements;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.ContentSpec;
import layout.NavigationBarScope;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import layout.SpacerKt;

import lazylist.LazyListState;
import lazylist.LazyListStateKt;

import material.BrushSurfaceKt;
import app.ui.content.IconKt;
import material.SurfaceKt;
import material.TextComponents;

import measure.MeasurePolicy;

import node.ConstructorFn;
import node.NodeSetter;
import node.NodeSetters;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;

import app.capture.ChangeFlags;
import app.capture.Composer;
import runtime.ComposerConstants;
import app.capture.ComposerMarker;
import runtime.CompositionLocalMap;
import runtime.DoubleState;
import app.capture.MutableState;
import runtime.MutableValue;
import runtime.ObserverEffectLambda;
import app.capture.RecomposeScopeHolder;
import runtime.State;

import app.analysis.ui.ScreenContentLambda;

import shape.CornerShape;
import shape.CornerSize;
import shape.ShapeDefaults;

import text.AnnotatedBuilder;
import text.AttributionIcons;
import text.SpanStyle;

import theme.AppColors;
import theme.AppFonts;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierComposer;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import units.CameraUtil;

import app.camera.dispatch.StreamCopy;

import highlights.SessionStatsContent;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;
import vector.LineTo;
import vector.MoveTo;
import vector.PathBuilder;
import vector.PathNodeValues;
import vector.RelativeLineTo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.analysis.MatRangeOperation;
import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

public abstract class HighlightComposablesKt {
    public static final float ItemSize = 64;
    public static final float SpacingLarge = 34;
    public static final float SpacingSmall = 16;
    public static final float IconSize = 40;

    /**
     * Emits one box whose alignment policy is centred, with a top-level modifier built from the
     * companion. The box's child comes from a remembered composable lambda that wraps the filter,
     * so what is shown for each filter is decided by HighlightFilterContent and not here.
     */
    public static final void emptyHighlightsCard(HighlightFilter filter, Composer composer, int changed) {
        composer.startRestartGroup(-373329007);
        // The dirty mask uses bit 0 as a force flag and gives each parameter a three-bit slot
        // starting at bit 1. A value of 4 marks the filter as changed and 2 marks it unchanged,
        // and the caller's bits are ORed in. Example: with an unchanged filter and changed = 0,
        // dirty is 2, so (2 & 3) == 2 and the body may be skipped.
        int dirty = (composer.changed(filter) ? 4 : 2) | changed;
        // The body runs unless the filter slot reads unchanged and bit 0 is clear. In the skip
        // case, skipToGroupEnd keeps the output from the previous composition.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.Center, false);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, so they describe this call position; the setters below apply them to the
            // node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, modifier);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            // This is the node sequence every emitting function in this file repeats. Start a
            // reusable node, create it when inserting or reuse the existing one, then apply the
            // measure policy, locals, key hash and modifier before any children. The matching
            // end(true) closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is reapplied only when inserting or when the remembered value differs,
            // so an unchanged position does no setter work.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            StreamCopy.ProvideContent(ComposableLambdas.rememberComposableLambda(-1585504339, new HighlightFilterContent(filter, 0), composer), composer, 6);
            // Closes the box opened above. It must pair with startReusableNode, or later groups
            // would nest inside this box.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no scope is kept. Otherwise the block captures the
        // caller's original changed value and the filter, so a rerun redoes the comparisons with
        // the same inputs.
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MultiLambda(changed, 9, filter);
        }
    }

    /**
     * Builds a column, centred horizontally, with a bold title above a 12 sp caption in the
     * secondary colour. highlighted switches the title colour from muted text to the accent
     * colour. Bit 0x10 of defaults means fontSize was not supplied, and 28 sp is used in its
     * place.
     */
    public static final void StatCell(String title, String subtitle, boolean highlighted, Modifier modifier, long fontSize, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-346245461);
        // Only title (slot 1, 4 or 2) and modifier (slot 4, 2048 or 1024) are compared here.
        // subtitle and highlighted depend entirely on the caller's changed bits.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(modifier) ? 2048 : 1024);
        int fontSizeDefault = defaults & 0x10;
        // A defaulted fontSize forces its slot to 0x6000, so the placeholder value passed in never
        // counts as a change. An explicit size is compared only when the caller left that slot
        // empty.
        if (fontSizeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedLong(fontSize) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 plus the unchanged bit of five slots. 9362 (0x2492) means all five
        // are unchanged and nothing is forced, which is the only case that skips.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The default is substituted only on the executing path. The restart block below
            // therefore captures the resolved size, but because the defaults mask is unchanged, a
            // rerun still resolves 28 sp again.
            fontSize = fontSizeDefault != 0 ? CameraUtil.sp(28) : fontSize;
            HorizontalAlignment alignment = Alignments.CenterHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, modifier);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // The flags forward title's slot (dirty & 0xe) and shift the fontSize slot from bits
            // 13-15 to bits 10-12 (dirty >> 3 & 0x1c00), which is where Text expects its fourth
            // argument.
            TextComponents.Text(title, null, highlighted ? AppColors.accent : AppColors.mutedText, fontSize, FontWeights.Bold, AppFonts.display, 0L, null, 0L, 0, false, 1, 0, null, composer,
                    0x1b0000 | dirty & 0xe | dirty >> 3 & 0x1c00, 3072, 122770);
            long secondary = AppColors.secondaryText;
            long captionSize = CameraUtil.sp(12);
            TextComponents.Text(subtitle, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0f, 8, 0.0f, 0.0f, 13), secondary, captionSize, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures the possibly resolved fontSize together with the original changed
            // and defaults values.
            scope.block = new LabeledTextContent(title, subtitle, highlighted, (q2.q_2) modifier, fontSize, changed, defaults);
        }
    }

    /**
     * Draws one box filled with the divider colour and aligned to the vertical centre of its
     * parent row. It takes no arguments besides the changed bits, so it runs only when changed & 3
     * is not 2.
     */
    public static final void StatDivider(int changed, Composer composer) {
        composer.startRestartGroup(-1136475922);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE,
                    1), 36).then(new VerticalAlignElement(Alignments.CenterVertically.real)), AppColors.dividerColor, RectangleShapeKt.RectangleShape), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block keeps only the changed value, because there is nothing else to
            // capture.
            scope.block = new ContentLambda(changed, 8);
        }
    }

    /**
     * Builds a row holding an icon and a 14 sp medium label, spaced 6 apart and centred
     * vertically, with onClick attached through the modifier chain. selected switches the
     * background to the accent colour, the tint to the selected accent, and one modifier argument
     * from 14 to 16. The slot order is label, icon, selected, onClick, which differs from the
     * parameter order.
     */
    public static final void renderActionButton(int changed, ImageVector icon, Composer composer, String label, Function0 onClick, boolean selected) {
        composer.startRestartGroup(-1687569316);
        int dirty;
        // Each argument is compared only when its slot in changed is empty. A caller that already
        // knows the state can fill the slot; renderShotDetail passes 0x186 to fill the label and
        // selected slots.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 0x493 checks bit 0 and the unchanged bit of the four slots. 1170 (0x492) is the
        // all-unchanged case, which skips.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            long tint = selected ? AppColors.selectedAccent : AppColors.secondaryText;
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            SpacedArrangement arrangement = Arrangements.spacedBy(6);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.f(modifierCompanion,
                    40), ShapeDefaults.buttonShape()), selected ? AppColors.accent : AppColors.cardBackground, RectangleShapeKt.RectangleShape), false, null, onClick, 7),
                    selected ? (float) 16 : 14, 0.0f, 2);
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, modifier);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // dirty >> 3 & 0xe moves the icon slot (bits 4-6) into Icon's first slot, and 0x1b0
            // fills its next two slots.
            IconKt.Icon(icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 18), tint, composer, dirty >> 3 & 0xe | 0x1b0, 0);
            // dirty & 0xe forwards the label slot, because label is Text's first argument.
            TextComponents.Text(label, null, tint, CameraUtil.sp(14), FontWeights.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x30c00,
                    0, 131026);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeActionLambda(label, (c3.f_2) icon, selected, onClick, changed);
        }
    }

    /**
     * Builds a box painted with the card background over the caller's modifier, holding one 14 sp
     * text in the secondary colour. Only text is compared here (4 or 2); modifier's slot comes
     * from changed alone.
     */
    public static final void renderCaption(String text, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(27707890);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // 0x13 is bit 0 plus the unchanged bits of the two slots. 18 (0x12) means both are
        // unchanged, which skips.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier background = androidx.compose.foundation.a_2.b(modifier, AppColors.cardBackground, RectangleShapeKt.RectangleShape);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, background);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            TextComponents.Text(text, null, AppColors.secondaryText, CameraUtil.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0xd80, 0, 131058);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block captures the text, the modifier and the caller's original changed
            // bits.
            scope.block = new DispatchLambda(changed, 1, text, (q2.q_2) modifier);
        }
    }

    /**
     * Builds a box clipped to a circle, with the card background and onClick in its modifier
     * chain, holding one icon tinted with the highlight text colour. icon (4 or 2) and onClick
     * (256 or 128) are compared here. contentDescription's slot relies on the caller, and both
     * calls in this file pass 48 to fill it.
     */
    public static final void renderNavButton(ImageVector icon, String contentDescription, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1935476890);
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 checks bit 0 plus the unchanged bits of the three slots. 146 (0x92) is the
        // all-unchanged, skippable case.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.l(modifierCompanion,
                    40), ShapeDefaults.circleShape), AppColors.cardBackground, RectangleShapeKt.RectangleShape), false, null, onClick, 7);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, modifier);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            long tint = AppColors.highlightText;
            // dirty & 0xe forwards the icon slot, and 0xdb0 fills the remaining flag slots passed
            // to Icon.
            IconKt.Icon(icon, contentDescription, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 22), tint, composer, dirty & 0xe | 0xdb0, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentLambda(icon, contentDescription, onClick, changed, 2);
        }
    }

    /**
     * Builds a full-width row, aligned at the bottom, with a range label on the left and a styled
     * count on the right. A weighted spacer between them pushes the count to the far end.
     */
    public static final void renderMinuteRange(int section, int count, Composer composer, int changed) {
        composer.startRestartGroup(1438498265);
        // section is compared in slot 1 (4 or 2) and count in slot 2 (32 or 16). Mask 0x13 against
        // 18 skips only when both are unchanged.
        int dirty = changed | (composer.changedInt(section) ? 4 : 2) | (composer.changedInt(count) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                    0.0f, 6, 0.0f, 0.0f, 13);
            VerticalAlignment bottom = Alignments.Bottom;
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, bottom, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, modifier);
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            ChangeFlags.set(composer, localMap, NodeSetters.SET_LOCALS);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // Builds "start–end" in units of ten from section, followed by a fixed suffix.
            // Example: section 2 gives "20–30" and section 0 gives "0–10" before the suffix. Very
            // large sections overflow the int products.
            String rangeLabel = section * 10 + "\u2013" + (section + 1) * 10 + " \u5206\u949f";
            long labelColor = AppColors.mutedText;
            long labelSize = CameraUtil.sp(14);
            c4.t_2 fontWeight = FontWeights.Medium;
            TextComponents.Text(rangeLabel, null, labelColor, labelSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            SpacerKt.Spacer(composer, NavigationBarScope.weight(NavigationBarScope.INSTANCE, modifierCompanion));
            AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
            FontFamily fontFamily = AppFonts.display;
            // pushStyle returns an index that pop must receive. The try/finally pops even if
            // append throws, so the display font and medium weight cover only the count digits.
            int styleIndex = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65499));
            try {
                annotatedBuilder.append(String.valueOf(count));
            } finally {
                annotatedBuilder.pop(styleIndex);
            }
            // The suffix is appended after the pop, so it takes the text's base style rather than
            // the span.
            annotatedBuilder.append(" \u7403");
            // The whole annotated string is drawn in the danger colour at 12 sp.
            TextComponents.AnnotatedText(annotatedBuilder.toAnnotatedString(), null, AppColors.dangerText, CameraUtil.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 3456,
                    0, 262130);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block captures section, count and the original changed bits.
            scope.block = new MatRangeOperation(section, count, changed);
        }
    }

    /**
     * Builds the card for one shot: a column padded by 16 with children spaced 14 apart, clipped
     * so the first two corners are 20 and the last two are 0. The first row holds a weighted title
     * column and a collapse button. The second row holds previous and next buttons, a spacer, then
     * delete and reassign buttons. Nodes open in nesting order, and each end(true) below closes
     * the innermost node still open.
     */
    public static final void renderShotDetail(CaptureSession session, ShotEvent event, int shotNumber, Function1 onNavigate, Function0 onCollapse,
            Function0 onDelete, Function0 onReassign, Composer composer, int changed) {
        composer.startRestartGroup(-930935923);
        // There are seven slots in parameter order: session (4 or 2), event (32 or 16), shotNumber
        // (256 or 128), onNavigate (2048 or 1024), onCollapse (16384 or 8192), onDelete (131072 or
        // 65536) and onReassign (1048576 or 524288).
        int dirty = changed | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(event) ? 32 : 16) | (composer.changedInt(shotNumber) ? 256 : 128)
                | (composer.changedInstance(onNavigate) ? 2048 : 1024) | (composer.changedInstance(onCollapse) ? 16384 : 8192) | (composer.changedInstance(onDelete) ? 131072 : 65536)
                | (composer.changedInstance(onReassign) ? 1048576 : 524288);
        // 0x92493 selects bit 0 and the unchanged bit of all seven slots. 599186 is the sum of
        // those unchanged bits, so the card is skipped only when every argument reports unchanged
        // and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f);
            float topRadius = 20;
            float bottomRadius = 0;
            CornerShape circleShape = ShapeDefaults.circleShape;
            Modifier clipped = ClipKt.clip(fullWidth, new CornerShape(new CornerSize(topRadius), new CornerSize(topRadius), new CornerSize(bottomRadius), new CornerSize(bottomRadius)));
            long screenBackground = AppColors.screenBackground;
            Shape rectangleShape = RectangleShapeKt.RectangleShape;
            Modifier withBackground = androidx.compose.foundation.a_2.b(clipped, screenBackground, rectangleShape);
            float padding = 16;
            Modifier padded = androidx.compose.foundation.layout.a_2.i(withBackground, padding);
            SpacedArrangement columnSpacing = Arrangements.spacedBy(14);
            HorizontalAlignment start = Alignments.Start;
            ColumnMeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, start, composer, 6);
            int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap cardLocals = composer.currentCompositionLocalMap();
            Modifier cardModifier = ModifierComposer.materialize(composer, padded);
            // The constructor and setter references are read once here and reused by every nested
            // node below.
            ConstructorFn constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ChangeFlags.set(composer, cardPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ChangeFlags.set(composer, cardLocals, setLocals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                HashAndAppendHelper.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ChangeFlags.set(composer, cardModifier, setModifier);
            // The header row opens inside the card and stays open until the end(true) that follows
            // the collapse button.
            VerticalAlignment top = Alignments.Top;
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, top, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerModifier = ModifierComposer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, headerPolicy, setMeasurePolicy);
            ChangeFlags.set(composer, headerLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                HashAndAppendHelper.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            ChangeFlags.set(composer, headerModifier, setModifier);
            NavigationBarScope rowScope = NavigationBarScope.INSTANCE;
            Modifier weighted = NavigationBarScope.weight(rowScope, modifierCompanion);
            // The title column gets the row-scope weight modifier, while the collapse button
            // beside it is sized by its own modifier.
            ColumnMeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(Arrangements.Top, start, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleModifier = ModifierComposer.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, titlePolicy, setMeasurePolicy);
            ChangeFlags.set(composer, titleLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleKeyHash)) {
                HashAndAppendHelper.applyKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            ChangeFlags.set(composer, titleModifier, setModifier);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6), centerVertically, composer, 54);
            int titleRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleRowLocals = composer.currentCompositionLocalMap();
            Modifier titleRowModifier = ModifierComposer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, titleRowPolicy, setMeasurePolicy);
            ChangeFlags.set(composer, titleRowLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleRowKeyHash)) {
                HashAndAppendHelper.applyKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash);
            }
            ChangeFlags.set(composer, titleRowModifier, setModifier);
            // The title is built from a fixed prefix, the shot number in the display font, a
            // separator, and the formatted event time in the same font. Each pushStyle is popped
            // in a finally block, so no span leaks into the plain text after it. Example: with
            // shotNumber 3, only "3" and the time use the display font.
            AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
            annotatedBuilder.append("\u7b2c ");
            FontFamily fontFamily;
            int numberStyle = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, null, null, null, fontFamily = AppFonts.display, null, 0L, null, null, null, 0L, null,
                    null, 65503));
            try {
                annotatedBuilder.append(String.valueOf(shotNumber));
            } finally {
                annotatedBuilder.pop(numberStyle);
            }
            annotatedBuilder.append(" \u7403 \u00b7 ");
            int timeStyle = annotatedBuilder.pushStyle(new SpanStyle(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65503));
            try {
                annotatedBuilder.append(StreamCopy.formatTime(event.getTEvent()));
            } finally {
                annotatedBuilder.pop(timeStyle);
            }
            TextComponents.AnnotatedText(annotatedBuilder.toAnnotatedString(), null, AppColors.mutedText, CameraUtil.sp(17), FontWeights.Medium, null, 0L, 0L, 0, false, 1, 0, null, null, null, composer,
                    200064, 3072, 253906);
            // Each branch opens a replace group with its own key. When manual attribution flips,
            // the badge's group is replaced rather than being reused by the empty branch.
            if (event.getManualAttribution()) {
                composer.startReplaceGroup(1421109263);
                ReelUi.editedBadge(null, composer, 0, 1);
            } else {
                composer.startReplaceGroup(1104735337);
            }
            // end(false) closes whichever replace group was opened above, and the end(true) after
            // it closes the title row.
            composer.end(false);
            composer.end(true);
            String ordinalLabel = session.playerOrdinalLabel(event);
            // A null ordinal label from the session falls back to a fixed placeholder string.
            String playerLabel = ordinalLabel == null ? "\u672a\u5f52\u5c5e" : ordinalLabel;
            long secondaryText = AppColors.secondaryText;
            long captionSize = CameraUtil.sp(12);
            TextComponents.Text(playerLabel, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, 3, 0.0f, 0.0f, 13), secondaryText, captionSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
            // Closes the title column, so the collapse box below becomes the header row's second
            // child.
            composer.end(true);
            // The collapse box is clipped to a circle, filled with the card background, and calls
            // onCollapse from its modifier chain. It reuses the rectangle shape from the card.
            Modifier collapseModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.foundation.layout.c_2.l(modifierCompanion,
                    30), ShapeDefaults.circleShape), AppColors.cardBackground, rectangleShape), false, null, onCollapse, 7);
            MeasurePolicy collapsePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false);
            int collapseKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap collapseLocals = composer.currentCompositionLocalMap();
            Modifier collapseMaterialized = ModifierComposer.materialize(composer, collapseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, collapsePolicy, setMeasurePolicy);
            ChangeFlags.set(composer, collapseLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), collapseKeyHash)) {
                HashAndAppendHelper.applyKeyHash(collapseKeyHash, composer, collapseKeyHash, setKeyHash);
            }
            ChangeFlags.set(composer, collapseMaterialized, setModifier);
            IconKt.Icon(IconCache.collapseIcon(), "\u6536\u8d77\uff0c\u7ee7\u7eed\u64ad\u653e\u5168\u90e8",
                    androidx.compose.foundation.layout.c_2.l(modifierCompanion, padding), secondaryText, composer, 3504, 0);
            // Closes the collapse box, and the next line closes the header row, before the actions
            // row starts as the card's second child.
            composer.end(true);
            composer.end(true);
            RowMeasurePolicy actionsPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(10), centerVertically, composer, 54);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
            Modifier actionsModifier = ModifierComposer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ChangeFlags.set(composer, actionsPolicy, setMeasurePolicy);
            ChangeFlags.set(composer, actionsLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), actionsKeyHash)) {
                HashAndAppendHelper.applyKeyHash(actionsKeyHash, composer, actionsKeyHash, setKeyHash);
            }
            ChangeFlags.set(composer, actionsModifier, setModifier);
            // The left arrow is built on first use and stored in IconCache.cachedArrowLeft, so
            // later calls reuse one ImageVector. Its coordinates lie in the 24 by 24 viewport
            // given to the builder.
            ImageVector previousIcon = IconCache.cachedArrowLeft;
            if (previousIcon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Outlined.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        true, 96);
                int fillType = ImageVectorDefaults.DEFAULT_FILL_TYPE;
                SolidBrush solidBrush = new SolidBrush(NavigationColors.Black);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new MoveTo(15.41f, 16.59f));
                pathNodes.add(new LineTo(10.83f, 12.0f));
                pathNodes.add(new RelativeLineTo(4.58f, -4.59f));
                pathNodes.add(new LineTo(14.0f, 6.0f));
                pathNodes.add(new RelativeLineTo(-6.0f, 6.0f));
                pathNodes.add(new RelativeLineTo(6.0f, 6.0f));
                pathNodes.add(new RelativeLineTo(1.41f, -1.41f));
                pathNodes.add(PathNodeValues.Close);
                ImageVectorBuilder.addPath(imageVectorBuilder, pathNodes, solidBrush, null, 1.0f, 2, 1.0f);
                previousIcon = imageVectorBuilder.build();
                IconCache.cachedArrowLeft = previousIcon;
            }
            // onNavigate owns slot bits 10-12. When that slot equals 2048, the caller reported
            // onNavigate as changed, which forces new click actions. Otherwise the stored actions
            // are reused, so renderNavButton receives the same instances and can skip. Example:
            // 1024 in the slot keeps the previous actions.
            int navigateFlags = dirty & 0x1c00;
            int previousChanged = navigateFlags == 2048 ? 1 : 0;
            // rememberedValue reads the next slot in order, so the previous and next actions each
            // own one slot. Swapping these two blocks would make each read the other's stored
            // action.
            Object previousAction = composer.rememberedValue();
            ComposerMarker empty = ComposerConstants.EMPTY;
            if (previousChanged != 0 || previousAction == empty) {
                // Both actions wrap the same onNavigate and differ only in the integer passed, 3
                // here and 4 for the next button.
                previousAction = new FilterChoiceAction(onNavigate, 3);
                composer.updateRememberedValue(previousAction);
            }
            // Passing 48 fills the content description slot, so renderNavButton compares only the
            // icon and the action.
            renderNavButton(previousIcon, "\u4e0a\u4e00\u4e2a\u8fdb\u7403", (Function0) previousAction, composer, 48);
            ImageVector nextIcon = NextIconCache.arrowRight();
            int nextChanged = navigateFlags == 2048 ? 1 : 0;
            Object nextAction = composer.rememberedValue();
            if (nextChanged != 0 || nextAction == empty) {
                nextAction = new FilterChoiceAction(onNavigate, 4);
                composer.updateRememberedValue(nextAction);
            }
            renderNavButton(nextIcon, "\u4e0b\u4e00\u4e2a\u8fdb\u7403", (Function0) nextAction, composer, 48);
            SpacerKt.Spacer(composer, NavigationBarScope.weight(rowScope, modifierCompanion));
            // dirty >> 6 & 0x1c00 moves onDelete's slot (bits 16-18) into renderActionButton's
            // onClick slot (bits 10-12). 0x186 fills the label and selected slots, so only icon
            // and onClick are compared inside. Example: a changed onDelete sets bit 17, which
            // lands on bit 11 (2048).
            renderActionButton(dirty >> 6 & 0x1c00 | 0x186, AttributionIcons.deleteIcon(), composer, "\u5220\u9664", onDelete, false);
            // The reassign icon is cached like the arrow: built once from an outer path and an
            // inner path, both with a black solid brush, then stored in
            // AttributionIcons.attributionIcon.
            ImageVector reassignIcon = AttributionIcons.attributionIcon;
            if (reassignIcon == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = ImageVectorDefaults.DEFAULT_FILL_TYPE;
                long black;
                SolidBrush outerBrush = new SolidBrush(black = NavigationColors.Black);
                PathBuilder outerPath = new PathBuilder(0);
                outerPath.moveTo(12.0f, 2.0f);
                outerPath.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                outerPath.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                outerPath.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                outerPath.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                outerPath.close();
                outerPath.moveTo(7.35f, 18.5f);
                outerPath.curveTo(8.66f, 17.56f, 10.26f, 17.0f, 12.0f, 17.0f);
                outerPath.reflectiveCurveToRelative(3.34f, 0.56f, 4.65f, 1.5f);
                outerPath.curveTo(15.34f, 19.44f, 13.74f, 20.0f, 12.0f, 20.0f);
                outerPath.reflectiveCurveTo(8.66f, 19.44f, 7.35f, 18.5f);
                outerPath.close();
                outerPath.moveTo(18.14f, 17.12f);
                outerPath.lineTo(18.14f, 17.12f);
                outerPath.curveTo(16.45f, 15.8f, 14.32f, 15.0f, 12.0f, 15.0f);
                outerPath.reflectiveCurveToRelative(-4.45f, 0.8f, -6.14f, 2.12f);
                outerPath.lineToRelative(0.0f, 0.0f);
                outerPath.curveTo(4.7f, 15.73f, 4.0f, 13.95f, 4.0f, 12.0f);
                outerPath.curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f);
                outerPath.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                outerPath.curveTo(20.0f, 13.95f, 19.3f, 15.73f, 18.14f, 17.12f);
                outerPath.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, outerPath.nodes, outerBrush, null, 1.0f, 2, 1.0f);
                SolidBrush innerBrush = new SolidBrush(black);
                PathBuilder innerPath = new PathBuilder(0);
                innerPath.moveTo(12.0f, 6.0f);
                innerPath.curveToRelative(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f);
                innerPath.reflectiveCurveTo(10.07f, 13.0f, 12.0f, 13.0f);
                innerPath.reflectiveCurveToRelative(3.5f, -1.57f, 3.5f, -3.5f);
                innerPath.reflectiveCurveTo(13.93f, 6.0f, 12.0f, 6.0f);
                innerPath.close();
                innerPath.moveTo(12.0f, 11.0f);
                innerPath.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                innerPath.reflectiveCurveTo(11.17f, 8.0f, 12.0f, 8.0f);
                innerPath.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                innerPath.reflectiveCurveTo(12.83f, 11.0f, 12.0f, 11.0f);
                innerPath.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, innerPath.nodes, innerBrush, null, 1.0f, 2, 1.0f);
                reassignIcon = imageVectorBuilder.build();
                AttributionIcons.attributionIcon = reassignIcon;
            }
            // dirty >> 9 & 0x1c00 moves onReassign's slot (bits 19-21) to bits 10-12. selected is
            // true here, so this button always shows the accent background and the selected tint.
            renderActionButton(dirty >> 9 & 0x1c00 | 0x186, reassignIcon, composer, "\u4fee\u6539\u5f52\u5c5e", onReassign, true);
            // Closes the actions row, and the next line closes the card column. Dropping either
            // call would leave the restart group's end inside an open node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ShotDetailLambda(session, event, shotNumber, onNavigate, onCollapse, onDelete, onReassign, changed);
        }
    }

    /**
     * Top-level screen for one session. It resolves the session, wires up playback, creates the
     * remembered UI state, starts loading, and passes all of it to SessionReviewContent inside a
     * Surface with the container colour.
     */
    public static final void renderHighlightScreen(String sessionId, SessionRepository repository, AppPreferences preferences, Modifier modifier, String initialShotId,
            Function0 onClose, Function0 onBack, Function1 onRetry, Function0 onOpenOriginal, Composer composer, int changed) {
        composer.startRestartGroup(398503905);
        // Five of the nine slots are compared here: sessionId, repository, preferences, modifier
        // and initialShotId. The four callbacks depend only on the caller's changed bits.
        int dirty = changed | (composer.changed(sessionId) ? 4 : 2) | (composer.changedInstance(repository) ? 32 : 16) | (composer.changedInstance(preferences) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024) | (composer.changed(initialShotId) ? 16384 : 8192);
        // 0x2492493 masks bit 0 and the unchanged bit of nine slots. 38347922 (0x2492492) means
        // all nine are unchanged, which is the only case that skips.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            // A linear search of the collected session list for a matching id. If the list is
            // empty or no id matches, found ends as null and the session is passed on as null.
            Iterator iterator = ((List) ChangeFlags.collectAsState(repository.getSessions(), composer).getValue()).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((CaptureSession) found).getId(), sessionId));
            CaptureSession session = (CaptureSession) found;
            MutableState preRollSeconds = ChangeFlags.collectAsState(preferences.getPreRollSeconds(), composer);
            MutableState postRollSeconds = ChangeFlags.collectAsState(preferences.getPostRollSeconds(), composer);
            MutableState timeSections = ChangeFlags.collectAsState(preferences.getHighlightTimeSections(), composer);
            MutableState attributingIds = ChangeFlags.collectAsState(repository.getAttributingIds(), composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope and the view model are created only when their slot is empty,
            // that is, on first composition at this position. They are not keyed on sessionId, so
            // a new sessionId keeps the same PlayerViewModel.
            Object scopeValue = composer.rememberedValue();
            ComposerMarker empty = ComposerConstants.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ChangeFlags.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object viewModelValue = composer.rememberedValue();
            if (viewModelValue == empty) {
                viewModelValue = new PlayerViewModel(context);
                composer.updateRememberedValue(viewModelValue);
            }
            PlayerViewModel viewModel = (PlayerViewModel) viewModelValue;
            // The disposable effect's callback is rebuilt only when the view model instance
            // changes. Because of the unkeyed remember above, that happens only if this position
            // is composed afresh.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object disposeEffect = composer.rememberedValue();
            if (viewModelChanged || disposeEffect == empty) {
                disposeEffect = new PlayerViewHandler(viewModel, 4);
                composer.updateRememberedValue(disposeEffect);
            }
            ChangeFlags.DisposableEffect(viewModel, (Function1) disposeEffect, composer);
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The lifecycle observer effect is rebuilt when either the view model or the lifecycle
            // owner instance changes, and the DisposableEffect is keyed on the owner.
            boolean observerChanged = composer.changedInstance(viewModel) | composer.changedInstance(lifecycleOwner);
            Object observerEffect = composer.rememberedValue();
            if (observerChanged || observerEffect == empty) {
                observerEffect = new ObserverEffectLambda(lifecycleOwner, 6, viewModel);
                composer.updateRememberedValue(observerEffect);
            }
            ChangeFlags.DisposableEffect(lifecycleOwner, (Function1) observerEffect, composer);
            ReelUi.reelEffect(viewModel, composer, 0);
            // Each state below occupies its own remembered slot, read in this fixed order.
            // Inserting, removing or reordering one shifts every later slot, so an existing
            // composition would read a different object and the cast could fail. They start as
            // false or null, and progress starts at 0.0.
            Object stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableState sheetVisible = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableState dialogVisible = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState pendingAction = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableState busy = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = new DoubleState(0.0);
                composer.updateRememberedValue(stateValue);
            }
            DoubleState progress = (DoubleState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState errorMessage = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState resultValue = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableState menuExpanded = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableState pickerVisible = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState selectedItem = (MutableState) stateValue;
            stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = ChangeFlags.mutableStateOf(null);
                composer.updateRememberedValue(stateValue);
            }
            MutableState editingItem = (MutableState) stateValue;
            LazyListState listState = LazyListStateKt.rememberLazyListState(composer);
            Object derivedValue = composer.rememberedValue();
            if (derivedValue == empty) {
                // The derived state is remembered without a key, so it keeps the listState
                // captured on first composition.
                derivedValue = ChangeFlags.derivedStateOf(new StateListLambda(listState, 9));
                composer.updateRememberedValue(derivedValue);
            }
            State listDerivedState = (State) derivedValue;
            // The load callback is recreated when the repository instance changes or sessionId's
            // slot reads 4. The LaunchedEffect is keyed on sessionId, so a new id restarts the
            // load.
            boolean loadChanged = composer.changedInstance(repository) | (dirty & 0xe) == 4;
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new SuspendActionLambda(repository, sessionId, null, 2);
                composer.updateRememberedValue(loadEffect);
            }
            ChangeFlags.LaunchedEffect(composer, sessionId, (Function2) loadEffect);
            // dirty >> 9 & 0xe moves modifier's slot (bits 10-12) into the Surface's first slot,
            // because modifier is its first argument.
            SurfaceKt.Surface(modifier, null, null, null, null, 0, AppColors.containerColor, 0L, new ContentSpec(),
                    ComposableLambdas.rememberComposableLambda(479082226,
                    new SessionReviewContent(session, viewModel, repository, context, initialShotId, onClose, listState, (MutableValue) pickerVisible, (MutableValue) selectedItem, (MutableValue) timeSections, sessionId, listDerivedState, onRetry,
                    onOpenOriginal, (MutableValue) sheetVisible, (MutableValue) dialogVisible, (MutableValue) attributingIds, progress, (MutableValue) busy, (MutableValue) editingItem, (MutableValue) resultValue, (MutableValue) errorMessage, coroutineScope, onBack, (MutableValue) menuExpanded, (MutableValue) preRollSeconds, (MutableValue) postRollSeconds, (MutableValue) pendingAction),
                    composer), composer, dirty >> 9 & 0xe | 0x30180000, 190);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block captures every argument, with the caller's original changed bits.
            scope.block = new SessionSettingsLambda(sessionId, repository, preferences, (q2.q_2) modifier, initialShotId, onClose, onBack, onRetry, onOpenOriginal, changed);
        }
    }

    /**
     * Chooses another make's id from the unassigned list relative to event, or returns null. It
     * runs only under the Unassigned filter and only for an event that has no player id.
     */
    public static final String findAdjacentShotId(PlayerViewModel viewModel, CaptureSession session, ShotEvent event) {
        HighlightFilter filter = viewModel.getFilter();
        HighlightFilter.Unassigned unassigned = HighlightFilter.Unassigned.INSTANCE;
        // Only applies while the unassigned filter is shown and the shot has no player yet
        if (!Intrinsics.areEqual(filter, unassigned) || event.getPlayerId() != null) {
            return null;
        }
        // The loop counts positions until the ids match. If the iterator runs out first, index
        // becomes -1 and the method returns null. Example: for makes [a, b, c] and event b, the
        // loop stops at index 1.
        List<ShotEvent> makes = session.makes(unassigned);
        Iterator<ShotEvent> iterator = makes.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getId(), event.getId())) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return null;
        }
        // The first choice is the element right after the match. For [a, b, c], event a gives b
        // and event b gives c. A following make whose id is null falls through to the second
        // choice.
        ShotEvent next = (ShotEvent) CollectionOps.firstOrNull(CollectionOps.drop(makes, index + 1));
        if (next != null) {
            String id = next.getId();
            if (id != null) {
                return id;
            }
        }
        // The second choice is the first of the elements before the match, which is the list's
        // first make rather than the immediate predecessor. Example: event c in [a, b, c] gives a.
        // A single-element list reaches here with take(0) and returns null.
        ShotEvent previous = (ShotEvent) CollectionOps.firstOrNull(CollectionOps.take(makes, index));
        if (previous != null) {
            return previous.getId();
        }
        return null;
    }

    /**
     * Builds a full-width brush surface with corners rounded by Dimens.sheetCorner and the screen
     * background, whose content SessionStatsContent draws from filter and session. session is
     * compared by instance (4 or 2) and filter by equality (32 or 16); mask 0x13 against 18
     * decides the skip.
     */
    public static final void SessionStatsRow(CaptureSession session, HighlightFilter filter, Composer composer, int changed) {
        composer.startRestartGroup(-1440013328);
        int dirty = (composer.changedInstance(session) ? 4 : 2) | changed | (composer.changed(filter) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            BrushSurfaceKt.brushSurface(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f), ShapeDefaults.roundedShape(Dimens.sheetCorner), AppColors.screenBackground, 0L, 0.0f,
                    0.0f, ComposableLambdas.rememberComposableLambda(768609291, new SessionStatsContent(filter, session), composer), composer, 12583302, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The rerun block builds SessionStatsContent through its three-argument constructor,
            // which is separate from the content lambda above.
            scope.block = new SessionStatsContent(session, filter, changed);
        }
    }

    /**
     * Steps playback by offset targets from the current index. In range, segment mode selects the
     * target segment by id and returns. Otherwise it stores the index, seeks the player with 0L
     * and the target, then sets the position to that target's segment start. Out of range, it
     * shows a toast instead.
     */
    public static final void moveToShot(PlayerViewModel viewModel, SessionRepository repository, int offset) {
        int target = viewModel.indexState.intValue() + offset;
        // Example with 5 targets: index 2 with offset -1 moves to 1. Index 4 with offset +1 gives
        // 5, which is not below 5, so it is out of range. Index 0 with offset -1 gives -1, also
        // out of range.
        if (target >= 0 && target < viewModel.getTargets().size()) {
            if (viewModel.isSegmentMode()) {
                viewModel.selectSegment(((Segment) viewModel.getTargets().get(target)).id);
                return;
            }
            viewModel.setIndex(target);
            viewModel.player.seekTo(0L, target);
            viewModel.setPositionMs(viewModel.getSegmentStart(target));
            return;
        }
        // A negative offset shows the first message. A zero or positive offset that lands out of
        // range shows the second.
        repository.showToast(offset < 0 ? "\u5df2\u7ecf\u662f\u7b2c\u4e00\u4e2a\u8fdb\u7403"
                : "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u4e2a\u8fdb\u7403");
    }
}
