/*
 * Composes the preview area inside a BoxWithConstraints scope. Its outer box is clipped, painted
 * black and sized from a 4:3 video height plus the header. That box layers the current bitmap, the
 * native video view when showPreview is set, a blurred backdrop, two gradient scrims, a full-area
 * tap target and a center slot. While bottomToTopShift is positive it adds a header row and bottom
 * playback controls. Each layout node is built by hand with the same steps, and every node and
 * replace group opened here is closed before returning. The tap, center, header and controls
 * actions are ShotNames kinds 0 to 3, which all share selectedShotId and actionHandler.
 */
package app.ui3;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.BoxScopeInstance;
import l1.FillElement;

import app.analysis.PlayerViewModel;
import app.capture.CallbackHolder;
import app.capture.ChangeFlags;
import app.capture.ComposeLayoutState;
import app.capture.ComposerMarker;
import app.capture.Defaults;
import app.capture.MutableIntHolder;
import app.capture.MutableState;
import app.capture.ShotCallback;
import app.capture.UiComposer;
import app.ui.content.IndicatorKt;
import app.ui2.GraphicsLayerBlock;

import brush.Brushes;
import clip.ClipModifiers;
import compat.HashAndAppendHelper;
import graphics.BitmapImage;
import graphics.ColorValue;
import graphics.RectangleShapes;
import images.ImageComposables;
import input.PointerInput;
import interaction.MutableInteractions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layouts.Arrangements;
import layouts.Boxes;
import layouts.ConstraintsScope;
import layouts.RowPolicy;
import layouts.Rows;
import measure.LayoutPolicy;
import modifier.Alignments;
import modifier.BoxAlignment;
import modifier.EmptyModifier;
import modifier.ModifierMaterializer;
import modifier.UiModifier;
import modifier.VerticalAlignment;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import theme.Palette;
import unit.ConstraintsMath;
import unit.ScreenDensity;

public final class HighlightPreviewContent implements Function3 {
    public final boolean $showPreview;
    public final PlayerViewModel $state;
    public final Function1 $onClick;
    public final float $topPadding;
    public final float $bottomPadding;
    public final CallbackHolder $bottomToTopShift;
    public final CallbackHolder $bitmapState;
    public final MutableState $selectedShotId;
    public final MutableIntHolder $actionHandler;
    public final Function0 $onDismiss;
    public final MutableState $seekRequestMs;

    public HighlightPreviewContent(boolean showPreview, PlayerViewModel state, Function1 onClick, float topPadding, float bottomPadding, CallbackHolder bottomToTopShift, MutableState bitmapState, MutableState selectedShotId, MutableIntHolder actionHandler, Function0 onDismiss, MutableState seekRequestMs) {
        this.$showPreview = showPreview;
        this.$state = state;
        this.$onClick = onClick;
        this.$topPadding = topPadding;
        this.$bottomPadding = bottomPadding;
        this.$bottomToTopShift = bottomToTopShift;
        this.$bitmapState = bitmapState;
        this.$selectedShotId = selectedShotId;
        this.$actionHandler = actionHandler;
        this.$onDismiss = onDismiss;
        this.$seekRequestMs = seekRequestMs;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        Float one = 1.0F;
        Float zero = 0.0F;
        pa.j_2.e("$this$BoxWithConstraints", scope);
        // Fills the scope bits only when bits 1 and 2 are both clear: 4 when the composer reports
        // the scope changed, 2 when it does not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when the bits masked by 0x13 equal exactly 18, for
        // example with flags of 18 or 50. When shouldExecute returns false, the else branch skips
        // the whole group.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ScreenDensity density = scope.density;
            long constraints = scope.constraints;
            // 4:3 video height derived from the available size
            float videoHeight = (ConstraintsMath.hasBoundedMax(constraints) ? density.toDp(ConstraintsMath.maxValue(constraints)) : Float.POSITIVE_INFINITY) * 3.0F / 4.0F;
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            float headerHeight = ReelUi.headerHeight;
            // The box height is videoHeight plus headerHeight. For example, a bounded max
            // converting to 400 gives videoHeight 300, so the height is 300 + headerHeight. An
            // unbounded max makes videoHeight infinite.
            UiModifier clipped = ClipModifiers.clip(androidx.compose.foundation.layout.c_2.i(fullWidth, videoHeight + headerHeight));
            long black = ColorValue.black;
            UiModifier outerModifier = androidx.compose.foundation.a_2.b(clipped, black, RectangleShapes.rectangle);
            BoxAlignment topStart = Alignments.topStart;
            // The outer box stacks its children at the top start.
            LayoutPolicy outerPolicy = Boxes.rememberPolicy(topStart, false);
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutState outerLocalMap = composer.currentLocalMap();
            UiModifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            // A new node is created while the composer is inserting; otherwise the node already at
            // this position is reused. The same pattern repeats for each node below.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // Properties are applied in a fixed order: measure policy, local map, key hash, then
            // modifier. The later nodes keep this order.
            ChangeFlags.applyProperty(composer, outerPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            ChangeFlags.applyProperty(composer, outerLocalMap, setLocalMap);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            // Reapplies the key hash only when inserting or when it differs from the remembered
            // value, so an unchanged hash causes no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), outerKeyHash)) {
                HashAndAppendHelper.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            ChangeFlags.applyProperty(composer, outerMaterialized, setModifier);
            CallbackHolder bitmapState = this.$bitmapState;
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            // The null branch still opens and closes its own keyed group, so either outcome leaves
            // a group with a distinct key at this position.
            if (bitmap == null) {
                composer.startReplaceGroup(1901941399);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1901941400);
                ImageComposables.image(new BitmapImage(bitmap), null, androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0F), videoHeight), composer, 24624);
                composer.endGroup(false);
            }
            boolean showPreview = this.$showPreview;
            PlayerViewModel state = this.$state;
            // The native video view is composed only when showPreview is set. Otherwise an empty
            // keyed group takes its place.
            if (showPreview) {
                composer.startReplaceGroup(1902243960);
                ReelUi.nativeVideoView(state, true, androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.m(base, 0.0F, headerHeight, 0.0F, 0.0F, 13), 1.0F), videoHeight), composer, 48);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1902539948);
                composer.endGroup(false);
            }
            // Reads bitmapState a second time for the backdrop. Both branches share the single
            // endGroup that follows the if/else.
            Bitmap backdropBitmap = (Bitmap) bitmapState.getValue();
            if (backdropBitmap == null) {
                composer.startReplaceGroup(1902561988);
            } else {
                composer.startReplaceGroup(1902561989);
                ReelUi.blurredBackdrop(backdropBitmap, videoHeight, composer, 0);
            }
            composer.endGroup(false);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            long backgroundColor = Palette.background;
            // Top scrim stops, from top to bottom: black at 0.28 alpha at 0, black at 0.12 at
            // 0.12, transparent from 0.28 through 0.62, background at 0.55 alpha at 0.82, and
            // solid background at 1.
            Pair[] topStops = new Pair[6];
            topStops[0] = new Pair(zero, new ColorValue(ColorValue.withAlpha(black, 0.28F)));
            topStops[1] = new Pair((Float) 0.12F, new ColorValue(ColorValue.withAlpha(black, 0.12F)));
            long transparent = ColorValue.transparent;
            topStops[2] = new Pair((Float) 0.28F, new ColorValue(transparent));
            topStops[3] = new Pair((Float) 0.62F, new ColorValue(transparent));
            topStops[4] = new Pair((Float) 0.82F, new ColorValue(ColorValue.withAlpha(backgroundColor, 0.55F)));
            topStops[5] = new Pair(one, new ColorValue(backgroundColor));
            Boxes.box(androidx.compose.foundation.a_2.a(fillElement, Brushes.gradient(topStops)), composer, 6);
            BoxAlignment bottom = Alignments.bottom;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The bottom fade is headerHeight + 48 tall and aligned to the bottom of the box.
            UiModifier bottomFade = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(boxScope.align(base, bottom), 1.0F), headerHeight + 48);
            Pair[] bottomStops = new Pair[2];
            // Fades from background at zero alpha to solid background, so the video blends into
            // the page below.
            bottomStops[0] = new Pair(zero, new ColorValue(ColorValue.withAlpha(backgroundColor, 0.0F)));
            bottomStops[1] = new Pair(one, new ColorValue(backgroundColor));
            Boxes.box(androidx.compose.foundation.a_2.a(bottomFade, Brushes.gradient(bottomStops)), composer, 0);
            Object rememberedSource = composer.rememberedValue();
            ComposerMarker empty = Defaults.defaultInstance;
            // The interaction source is created only when the remembered slot holds the default
            // marker; otherwise the remembered one is reused.
            MutableInteractions interactions = (MutableInteractions) (rememberedSource == empty ? HashAndAppendHelper.newInteractionSource(composer) : rememberedSource);
            // Remembered values are read in call order, so the sequence of rememberedValue calls
            // here must stay the same across recompositions outside keyed groups.
            Object tapAction = composer.rememberedValue();
            MutableState selectedShotId = this.$selectedShotId;
            MutableIntHolder actionHandler = this.$actionHandler;
            if (tapAction == empty) {
                // The tap action is ShotNames kind 0. It is built once and then reused from the
                // remembered slot.
                tapAction = new ShotNames(selectedShotId, actionHandler, 0);
                composer.updateRememberedValue(tapAction);
            }
            UiModifier clickable = androidx.compose.foundation.a_2.e(fillElement, interactions, null, false, null, (Function0) tapAction, 28);
            Function1 onClick = this.$onClick;
            // This full-area box takes taps through the remembered action and pointer input tied
            // to onClick. The pointer input is handled by a ChannelCollector.
            Boxes.box(PointerInput.pointerInput(clickable, onClick, new ChannelCollector(onClick, null, 0)), composer, 0);
            float topPadding = this.$topPadding;
            float bottomPadding = this.$bottomPadding;
            // Insets the center area by topPadding above and bottomPadding below, so the center
            // slot sits between the header and the controls.
            UiModifier padded = androidx.compose.foundation.layout.a_2.m(fillElement, 0.0F, topPadding, 0.0F, bottomPadding, 5);
            CallbackHolder bottomToTopShift = this.$bottomToTopShift;
            boolean shiftChanged = composer.changed(bottomToTopShift);
            Object centerLayer = composer.rememberedValue();
            // The layer block of kind 1 is rebuilt when bottomToTopShift changes or nothing is
            // remembered yet, so the layer always reads the current holder.
            if (shiftChanged || centerLayer == empty) {
                centerLayer = new GraphicsLayerBlock(bottomToTopShift, 1);
                composer.updateRememberedValue(centerLayer);
            }
            UiModifier centerModifier = androidx.compose.ui.graphics.a_2.a(padded, (Function1) centerLayer);
            // The center box aligns its single child to the middle.
            LayoutPolicy centerPolicy = Boxes.rememberPolicy(Alignments.center, false);
            int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutState centerLocalMap = composer.currentLocalMap();
            UiModifier centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ChangeFlags.applyProperty(composer, centerPolicy, setMeasurePolicy);
            ChangeFlags.applyProperty(composer, centerLocalMap, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), centerKeyHash)) {
                HashAndAppendHelper.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
            }
            ChangeFlags.applyProperty(composer, centerMaterialized, setModifier);
            // Center slot: a 28 dp white spinner while the player is loading. Then the 64 dp center
            // button when selectedShotId reads true and playback is paused. Otherwise the slot is
            // empty. (readyState is the reel's mute flag, which the mute button toggles.)
            if (state.isLoading()) {
                // The loading spinner is 28 in size, white, with a stroke of 2. Loading takes
                // precedence over the play button.
                composer.startReplaceGroup(-1648858037);
                IndicatorKt.spinner(androidx.compose.foundation.layout.c_2.l(base, 28), ColorValue.white, 2, 0L, 0, composer, 438, 24);
                composer.endGroup(false);
            } else if ((Boolean) selectedShotId.getValue() && !state.isPlaying()) {
                composer.startReplaceGroup(-1648688994);
                float buttonSize = 64;
                Object centerAction = composer.rememberedValue();
                if (centerAction == empty) {
                    // The center action is ShotNames kind 1. It is created once and handed to the
                    // 64-sized play button.
                    centerAction = new ShotNames(selectedShotId, actionHandler, 1);
                    composer.updateRememberedValue(centerAction);
                }
                ReelUi.playButton(state, buttonSize, null, (Function0) centerAction, composer, 3120, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1648584245);
                composer.endGroup(false);
            }
            // Closes the center node opened by startNode. Replace groups in this method are closed
            // with false instead.
            composer.endGroup(true);
            // The header and controls are composed only when the shift is above zero. A shift of
            // exactly 0 or below leaves both out and opens only an empty keyed group.
            if (((Number) bottomToTopShift.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1904696060);
                UiModifier topAligned = q2.q_2.of(boxScope.align(base, topStart));
                float horizontalPadding = 16;
                // The header row gets 16 of horizontal padding and sits topPadding + 8 from the
                // top.
                UiModifier headerPadding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(topAligned, horizontalPadding, 0.0F, 2), 0.0F, topPadding + 8, 0.0F, 0.0F, 13);
                boolean headerChanged = composer.changed(bottomToTopShift);
                Object headerLayer = composer.rememberedValue();
                if (headerChanged || headerLayer == empty) {
                    // The header's layer block uses kind 2 and is rebuilt under the same rule as
                    // the center layer.
                    headerLayer = new GraphicsLayerBlock(bottomToTopShift, 2);
                    composer.updateRememberedValue(headerLayer);
                }
                UiModifier headerModifier = androidx.compose.ui.graphics.a_2.a(headerPadding, (Function1) headerLayer);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // The row starts its children at the start and centers them vertically.
                RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeLayoutState rowLocalMap = composer.currentLocalMap();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ChangeFlags.applyProperty(composer, rowPolicy, setMeasurePolicy);
                ChangeFlags.applyProperty(composer, rowLocalMap, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    HashAndAppendHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ChangeFlags.applyProperty(composer, rowMaterialized, setModifier);
                Object headerAction = composer.rememberedValue();
                if (headerAction == empty) {
                    // The header action is ShotNames kind 2 and is passed to loopSection.
                    headerAction = new ShotNames(selectedShotId, actionHandler, 2);
                    composer.updateRememberedValue(headerAction);
                }
                ReelUi.loopSection(state, (Function0) headerAction, composer, 48, 0);
                // Closes the header row node before the controls box is built.
                composer.endGroup(true);
                // The controls are aligned to the bottom, use the same 16 horizontal padding, and
                // sit bottomPadding + 10 above the bottom edge.
                UiModifier controlsPadding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(boxScope.align(base, bottom), 1.0F), horizontalPadding, 0.0F, 2), 0.0F, 0.0F, 0.0F, bottomPadding + 10, 7);
                boolean controlsChanged = composer.changed(bottomToTopShift);
                Object controlsLayer = composer.rememberedValue();
                if (controlsChanged || controlsLayer == empty) {
                    // The controls' layer block uses kind 3, so the center, header and controls
                    // each get their own block over the same shift holder.
                    controlsLayer = new GraphicsLayerBlock(bottomToTopShift, 3);
                    composer.updateRememberedValue(controlsLayer);
                }
                UiModifier controlsModifier = androidx.compose.ui.graphics.a_2.a(controlsPadding, (Function1) controlsLayer);
                LayoutPolicy controlsPolicy = Boxes.rememberPolicy(topStart, false);
                int controlsKeyHash = Long.hashCode(composer.compoundKeyHash);
                ComposeLayoutState controlsLocalMap = composer.currentLocalMap();
                UiModifier controlsMaterialized = ModifierMaterializer.materialize(composer, controlsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ChangeFlags.applyProperty(composer, controlsPolicy, setMeasurePolicy);
                ChangeFlags.applyProperty(composer, controlsLocalMap, setLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), controlsKeyHash)) {
                    HashAndAppendHelper.applyKeyHash(controlsKeyHash, composer, controlsKeyHash, setKeyHash);
                }
                ChangeFlags.applyProperty(composer, controlsMaterialized, setModifier);
                Object controlsAction = composer.rememberedValue();
                if (controlsAction == empty) {
                    // The controls action is ShotNames kind 3.
                    controlsAction = new ShotNames(selectedShotId, actionHandler, 3);
                    composer.updateRememberedValue(controlsAction);
                }
                Function0 onControlsAction = (Function0) controlsAction;
                Object seekHandler = composer.rememberedValue();
                if (seekHandler == empty) {
                    MutableState seekRequestMs = this.$seekRequestMs;
                    // The seek handler is a ShotCallback that wraps seekRequestMs and
                    // actionHandler with kind 5. It is created once.
                    seekHandler = new ShotCallback(seekRequestMs, 5, actionHandler);
                    composer.updateRememberedValue(seekHandler);
                }
                Function1 onSeek = (Function1) seekHandler;
                // onClick and onDismiss are passed straight through, next to the remembered
                // controls action and seek handler.
                ReelUi.playbackControls(state, false, onClick, this.$onDismiss, onControlsAction, onSeek, composer, 221232, 0);
                // Closes the controls node, then the keyed group opened for the shift branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1905941516);
                composer.endGroup(false);
            }
            // Closes the outer box node opened at the start of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
