/*
 * Draws a 52-sized circle with a 2-wide accent border. Inside it, centered, sits either an
 * 18-sized accent spinner when the captured flag is set, or the idle icon in accent color
 * otherwise. It builds one box node by hand by applying, in order, a centered measure policy, the
 * composer's local map, the compound key hash and the materialized modifier. The child is emitted
 * inside a keyed replace group, and the node is closed after it. When shouldExecute returns false,
 * the whole group is skipped.
 */
package app.ui3;


import app.capture.ChangeFlags;
import app.capture.ComposeLayoutState;
import app.capture.UiComposer;
import app.ui.content.IconKt;
import app.ui.content.IndicatorKt;

import border.Borders;
import compat.HashAndAppendHelper;
import icons.AppIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layouts.Boxes;
import measure.LayoutPolicy;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierMaterializer;
import modifier.UiModifier;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import shapes.RoundShapes;
import theme.Palette;

public final class LoadingIndicatorContent implements Function2 {
    public final boolean $animatingSession;

    public LoadingIndicatorContent(boolean animatingSession) {
        this.$animatingSession = animatingSession;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) changedArg;
        // The second argument is false only when the low two bits of the flags are exactly 2, for
        // example with flags of 2 or 6.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier sized = androidx.compose.foundation.layout.c_2.l(base, 52);
            float strokeWidth = 2;
            long accent = Palette.accent;
            // The same accent color and stroke width are reused for the spinner below.
            UiModifier bordered = Borders.border(sized, strokeWidth, accent, RoundShapes.circle);
            LayoutPolicy policy = Boxes.rememberPolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeLayoutState localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, bordered);
            UiNode.Companion.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            // A new node is created while the composer is inserting; otherwise the existing node
            // at this position is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ChangeFlags.applyProperty(composer, policy, UiNodeSetters.setMeasurePolicy);
            ChangeFlags.applyProperty(composer, localMap, UiNodeSetters.setLocalMap);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            // Reapplies the key hash only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                HashAndAppendHelper.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ChangeFlags.applyProperty(composer, materialized, UiNodeSetters.setModifier);
            // Each branch uses its own replace-group key, so toggling the flag swaps the spinner
            // group for the icon group rather than updating one in place.
            if (this.$animatingSession) {
                composer.startReplaceGroup(868274126);
                IndicatorKt.spinner(androidx.compose.foundation.layout.c_2.l(base, 18), accent, strokeWidth, 0L, 0, composer, 438, 24);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(868397103);
                IconKt.icon(AppIcons.idleIcon(), null, null, accent, composer, 3120, 4);
                composer.endGroup(false);
            }
            // Closes the node opened by startNode, after the child's replace group has been
            // closed.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
