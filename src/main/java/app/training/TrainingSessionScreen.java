/*
 * Composable lambda for one training session list item, with two modes chosen by label. The
 * content form lays out a clickable row: a video thumbnail, a weighted column, the session content
 * and a trailing icon. The column holds a title, a date and duration line, and a status chip. The
 * restart form re-enters SessionItem with the same captured session, file and callbacks. Each of
 * the three layout nodes follows the same sequence: take a node, apply its measure policy, locals,
 * composite key and modifier, and later close it with end in reverse order.
 */
package app.training;

import app.capture.ChangeFlags;
import app.capture.ComposeLayoutState;
import app.capture.UiComposer;
import app.media2.WhenFallthroughException;
import app.reflect.Checks;
import app.ui.content.MaterialIcon;
import app.ui.content.MaterialText;
import app.ui4.ColorPalette;
import app.ui4.Corners;
import app.ui4.Spacings;
import helpers.HashAndAppendHelper;
import icons.IconVectors;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lang.UnitResult;
import layout.BoxLayoutKt;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.NavigationBarScope;
import layout.RowArrangement;
import layout.RowPolicy;
import layout.SpacerView;
import layout.Spacing;
import net.zaltalio.hoopclip.analysis.AnalysisUtils;
import net.zaltalio.hoopclip.data.TrainingSession;
import net.zaltalio.hoopclip.data.TrainingStatus;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;
import shapes.ShapeFactory;
import typography.TextWeight;
import ui.Alignments;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.UiModifier;
import ui.VerticalAlignment;
import units.CameraUtil;

public final class TrainingSessionScreen implements Function2 {
    /**
     * 0 comes from the four-argument constructor and 1 from the five-argument one, whose extra int
     * is not stored.
     */
    public final int label;
    public final Function0 onClick;
    public final Function0 onAction;
    public final File file;
    public final TrainingSession session;

    public TrainingSessionScreen(Function0 function0, Function0 function02, File file, TrainingSession trainingSession) {
        this.label = 0;
        this.onClick = function0;
        this.onAction = function02;
        this.file = file;
        this.session = trainingSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult done = UnitResult.INSTANCE;
        switch (this.label) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // The mask's low bit, and whether its two low bits differ from 2, decide whether
                // the item is drawn. A mask of 3 passes 1 and true; a mask of 2 passes 0 and
                // false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
                    // The outer modifier nests the root, a factor of 1, onClick and onAction, then
                    // the card padding, in that order.
                    UiModifier backgroundTransform = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.i(androidx.compose.foundation.layout.c_2.d(modifierRoot, 1.0f), this.onClick, this.onAction), ColorPalette.cardPadding);
                    VerticalAlignment verticalCenter = Alignments.centerVertically;
                    RowArrangement start = Spacing.start;
                    // Row children are spaced by rowGap and centered vertically.
                    RowPolicy rowPolicy = BoxLayoutKt.measurePolicy(Spacing.spaced(Spacings.rowGap), verticalCenter, composer, 54);
                    // Long.hashCode folds the 64-bit compound key to an int by xoring its halves.
                    // The key, the locals and the materialized modifier are all captured before
                    // the node starts.
                    int hashCode1 = Long.hashCode(composer.compoundKey);
                    ComposeLayoutState locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, backgroundTransform);
                    UiNode.companion.getClass();
                    NodeFactory factory = NodeSetters.factory;
                    // A node is created from the shared factory only while inserting; otherwise
                    // the existing node is reused, and the setters below update it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The four setters are fetched once and reused for all three nodes.
                    NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                    ChangeFlags.apply(composer, rowPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    ChangeFlags.apply(composer, locals, setLocals);
                    NodeSetter setKey = NodeSetters.setCompositeKey;
                    // The key is written on insertion or when the remembered value differs, so an
                    // unchanged key is not rewritten on recomposition.
                    if (composer.inserting || !Checks.sameValue(composer.rememberedValue(), hashCode1)) {
                        HashAndAppendHelper.applyCompositeKey(hashCode1, composer, hashCode1, setKey);
                    }
                    NodeSetter setModifier = NodeSetters.setModifier;
                    ChangeFlags.apply(composer, materialized, setModifier);
                    // The thumbnail is the row's first child and is drawn from the captured file.
                    TrainingComposables.VideoThumbnail(this.file, composer, 0);
                    // The column gets a weighted modifier from the row scope and stacks its
                    // children start-aligned with columnGap spacing.
                    UiModifier zIndex = NavigationBarScope.weighted(NavigationBarScope.INSTANCE, modifierRoot);
                    ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Spacing.spaced(Spacings.columnGap), Alignments.columnStart, composer, 6);
                    int hashCode2 = Long.hashCode(composer.compoundKey);
                    ComposeLayoutState locals2 = composer.currentLocals();
                    UiModifier materialized2 = ModifierMaterializer.materialize(composer, zIndex);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ChangeFlags.apply(composer, columnPolicy, setPolicy);
                    ChangeFlags.apply(composer, locals2, setLocals);
                    if (composer.inserting || !Checks.sameValue(composer.rememberedValue(), hashCode2)) {
                        HashAndAppendHelper.applyCompositeKey(hashCode2, composer, hashCode2, setKey);
                    }
                    ChangeFlags.apply(composer, materialized2, setModifier);
                    TrainingSession trainingSession = this.session;
                    // The title is the angle's label followed by a fixed suffix, drawn in the
                    // primary text color and the strong weight at 15 sp.
                    String text = AnalysisUtils.join(trainingSession.getAngle().getLabel(), " · 投篮训练");
                    long onSurface = ColorPalette.primaryText;
                    TextWeight textStyle = TextWeight.STRONG;
                    MaterialText.text(text, null, onSurface, CameraUtil.sp(15), textStyle, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786);
                    // Duration is rounded to whole seconds with Math.rint, which rounds halves to
                    // even, and negatives clamp to 0. Under 60 the unit is seconds; otherwise the
                    // value is converted to minutes, rounded again and held at least 1. So 45.4
                    // gives 45 seconds, 59.6 gives 1 minute, 90 gives 1.5 and then 2 minutes, and
                    // 150 gives 2.5 and then also 2.
                    int rint = (int) Math.rint(trainingSession.getDuration());
                    if (rint < 0) {
                        rint = 0;
                    }
                    String str = rint < 60 ? " 秒" : " 分钟";
                    if (rint >= 60) {
                        rint = Math.max(1, (int) Math.rint(rint / 60.0d));
                    }
                    String duration = AnalysisUtils.joinNumber(rint, str);
                    // A new formatter is made on each composition. createdAt is read as epoch
                    // milliseconds and shown as month/day and 24-hour time, then joined to the
                    // duration with a bar separator.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd  HH:mm", Locale.CHINA);
                    MaterialText.text(HashAndAppendHelper.concat(simpleDateFormat.format(new Date(trainingSession.getCreatedAt())), "  |  ", duration), null, ColorPalette.secondaryText, CameraUtil.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 3456, 3120, 120818);
                    // The status chip is a third row node with a rounded chipBackground, spaced by
                    // chipGap and centered vertically.
                    UiModifier p3 = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(modifierRoot, ColorPalette.chipBackground, ShapeFactory.rounded(Corners.chipRadius)), 8, 3);
                    RowPolicy chipPolicy = BoxLayoutKt.measurePolicy(Spacing.spaced(Spacings.chipGap), verticalCenter, composer, 54);
                    int hashCode3 = Long.hashCode(composer.compoundKey);
                    ComposeLayoutState locals3 = composer.currentLocals();
                    UiModifier p4 = ModifierMaterializer.materialize(composer, p3);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ChangeFlags.apply(composer, chipPolicy, setPolicy);
                    ChangeFlags.apply(composer, locals3, setLocals);
                    if (composer.inserting || !Checks.sameValue(composer.rememberedValue(), hashCode3)) {
                        HashAndAppendHelper.applyCompositeKey(hashCode3, composer, hashCode3, setKey);
                    }
                    ChangeFlags.apply(composer, p4, setModifier);
                    // A circle in the session's status color, sized from 6, comes before the
                    // status label.
                    SpacerView.draw(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.l(modifierRoot, 6), TrainingComposables.statusColor(trainingSession), ShapeFactory.circle), composer, 0);
                    TrainingStatus status = trainingSession.getStatus();
                    String statusLabel;
                    // Each of the three statuses gets its own label, and any other value throws
                    // WhenFallthroughException, so a new status needs a case here. The text reuses
                    // statusColor, so it matches the dot.
                    switch (status) {
                        case ANALYZING:
                            statusLabel = "分析中";
                            break;
                        case READY:
                            statusLabel = "AI 分析完成";
                            break;
                        case FAILED:
                            statusLabel = "分析失败";
                            break;
                        default:
                            throw new WhenFallthroughException(0);
                    }
                    MaterialText.text(statusLabel, null, TrainingComposables.statusColor(trainingSession), CameraUtil.sp(11), textStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // These two ends close the chip row and then the column, the reverse of their
                    // start order. SessionContent and the icon therefore sit in the outer row
                    // after the column.
                    composer.end(true);
                    composer.end(true);
                    TrainingComposables.SessionContent(trainingSession, composer, 0);
                    MaterialIcon.icon(IconVectors.trailingIcon(), null, null, ColorPalette.iconTint, composer, 3120, 4);
                    // Closes the outer row. The number of ends must match the three started nodes.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The restart form ignores the incoming mask beyond a null check and recomputes
                // flags from 1 before re-entering SessionItem.
                int flags = ChangeFlags.updateChangedFlags(1);
                TrainingComposables.SessionItem(this.session, this.file, this.onClick, this.onAction, composer, flags);
                return done;
            }
        }
    }

    public TrainingSessionScreen(TrainingSession trainingSession, File file, Function0 function0, Function0 function02, int i) {
        this.label = 1;
        this.session = trainingSession;
        this.file = file;
        this.onClick = function0;
        this.onAction = function02;
    }
}
