/*
 * Packs many unrelated two-argument callbacks into one Function2, choosing the behaviour by an
 * integer tag fixed at construction and applying it to one captured object. Some branches keep
 * coroutine and snapshot state consistent: they check that flow emissions come from the collecting
 * job, queue changed state objects for recomposition, dispatch applied changes and merge pending
 * notifications through an atomic reference. Others validate saved lists, search delimiters in
 * text or emit UI content through a Composer. The tag and target never change after construction,
 * so each instance always runs the same branch, and the target must have the type that branch
 * casts it to.
 */
package app.lambdas;

import app.analysis.PlayerViewModel;
import app.base.ClipRange;
import kotlin.Unit;
import app.capture.ChangeFlags;
import app.capture.Composer;
import app.capture.ErrorReporter;
import app.capture.LifecycleBinding;
import app.capture.LocalValueMap;
import app.capture.ProgressListener;
import app.capture.RecomposeScopeHolder;
import app.capture.RecomposeState;
import app.capture.RecomposerState;
import app.channels.BufferedCollector;
import app.channels.CollectorBase;
import app.collection.SlotDefaults;
import app.collection.SlotList;
import app.collections.CollectionOps;
import app.collections.DispatchLambda;
import app.ui4.ColorPalette;
import app.training.TrainingScreensKt;
import app.composition.ReleaseTracker;
import kotlin.coroutines.CoroutineContext;
import app.context.Element;
import app.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobMap;
import app.coroutines.ParentJob;
import app.coroutines.ResumableContinuation;
import app.media2.WhenFallthroughException;
import app.flow.SafeFlow;
import app.groups.HashAndAppendHelper;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import app.layout.LayoutPolicy;
import app.legal.LegalDocument;
import app.legal.LegalSection;
import app.modifier.AlignmentValue;
import app.modifier.Alignments;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.node.ComposeNodeFactory;
import app.node.NodeConstructor;
import app.node.NodeUpdater;
import app.node.UiNode;
import app.observation.Dispatcher;
import app.observation.IdentitySet;
import app.ranges.IntRange;
import app.reflect.LambdaBase;
import app.reflect.RuntimeChecks;
import app.snapshots.StateHolder;
import app.snapshots.StateObject;
import app.snapshots.StateRecord;
import app.state.StateRegistry;
import app.state.SaveableHolder;
import app.strings.Parsing;
import app.strings.StringUtils;
import app.text.TextWeight;
import app.training.TrainingComposables;
import app.ui.content.TextComponents;
import app.ui3.ClipScreens;
import app.ui3.HighlightComposablesKt;
import app.ui3.ReelUi;
import app.units.TextUnits;
import app.util.CoroutineUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.analysis.OnlineReleaseHistory;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.ShotEvent;
import net.zaltalio.hoopclip.data.TrainingMetric;
import net.zaltalio.hoopclip.data.TrainingSession;

/**
 * Stateless beyond its two final fields, so one instance can be invoked repeatedly; each call
 * reads only the target and its two arguments.
 */
public final class MultiLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; values 0 to 15 have their own cases and every other
     * value falls to the default branch.
     */
    public final int tag;
    /**
     * Captured object that the chosen branch casts to its own expected type, so a mismatched tag
     * and target pair fails with ClassCastException on the first invoke.
     */
    public final Object target;

    /**
     * The first int argument is ignored; only tag and obj are stored.
     */
    public MultiLambda(int i, int tag, Object obj) {
        this.tag = tag;
        this.target = obj;
    }

    public MultiLambda(Object obj, int tag) {
        this.tag = tag;
        this.target = obj;
    }

    /**
     * Always produces a tag 4 instance, whose branch runs the given function as a saver. The
     * argument must also be a LambdaBase or the cast here throws.
     */
    public MultiLambda(Function2 function) {
        this.tag = 4;
        this.target = (LambdaBase) function;
    }

    /**
     * Dispatches on tag; the meaning and types of first and second depend on the branch, and most
     * UI branches return Unit.INSTANCE while the search and saver branches may return null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object element = null;
        int i = 0;
        switch (this.tag) {
            case 0:
                // Counts context elements; a Job element must descend from the collecting job.
                ContextHolder contextHolder = (ContextHolder) this.target;
                // first is the running count folded so far and second is the element being
                // visited, so this branch is used as a fold step over a context.
                int count = ((Number) first).intValue();
                Element emittedElement = (Element) second;
                CoroutineContext.Key key = emittedElement.getKey();
                Element collectElement = (Element) contextHolder.target.get(key);
                if (key != JobKey.INSTANCE) {
                    // For a non-Job key the element must be the very same instance the target
                    // holds; any mismatch yields Integer.MIN_VALUE, which no count can reach by
                    // increment, while a match adds one.
                    return emittedElement != collectElement ? Integer.MIN_VALUE : Integer.valueOf(count + 1);
                }
                Job job = (Job) collectElement;
                Job emissionJob = (Job) emittedElement;
                Object current = emissionJob;
                // Climbs from the emitting job through SafeFlow parents until it reaches the
                // collecting job, a job that is not a SafeFlow, or null.
                while (true) {
                    if (current == null) {
                        current = null;
                        break;
                    } else if (current == job || !(current instanceof SafeFlow)) {
                        break;
                    } else {
                        SafeFlow safeFlow = (SafeFlow) current;
                        // The parent is looked up through JobMap rather than read from the
                        // SafeFlow; with no handle recorded the walk ends at null.
                        ParentJob parentHandle = (ParentJob) JobMap.target.get(safeFlow);
                        Job parent;
                        if (parentHandle != null) {
                            parent = parentHandle.getParent();
                        } else {
                            parent = null;
                        }
                        current = parent;
                    }
                }
                // Reaching anything other than the collecting job means the emission came from an
                // unrelated coroutine; for example, a chain ending at null while the collector
                // holds a job fails here.
                if (current != job) {
                    throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                } else if (job != null) {
                    // When both are null the check passes but the count is not incremented, so
                    // only a present job counts as a matched element.
                    count++;
                }
                return Integer.valueOf(count);
            case 1:
                ReleaseTracker releaseTracker = (ReleaseTracker) this.target;
                ((Number) first).intValue();
                // An object may match several of these checks, and each matching check runs in
                // turn.
                if (second instanceof ProgressListener) {
                    ProgressListener progressListener = (ProgressListener) second;
                    SlotList slotList = (SlotList) releaseTracker.cache;
                    // The cache is created lazily on the first listener and stored back into the
                    // tracker so later calls reuse it.
                    if (slotList == null) {
                        int capacity = SlotDefaults.defaultCapacity;
                        slotList = new SlotList();
                        releaseTracker.cache = slotList;
                    }
                    // The slot from indexOf is written directly, so a listener already present is
                    // overwritten in place rather than added twice.
                    int insertIndex = slotList.indexOf(progressListener);
                    slotList.values[insertIndex] = progressListener;
                    ((Dispatcher) releaseTracker.dispatcher).add(progressListener);
                }
                if (second instanceof LifecycleBinding) {
                    releaseTracker.bind((LifecycleBinding) second);
                }
                if (second instanceof RecomposeScopeHolder) {
                    ((RecomposeScopeHolder) second).dispose();
                }
                return Unit.INSTANCE;
            case 2:
                RecomposerState recomposerState = (RecomposerState) this.target;
                Set changedSet = (Set) first;
                StateRecord changeRecord = (StateRecord) second;
                // Pending changes and the continuation are read under the recomposer's lock so
                // concurrent appliers cannot interleave additions.
                synchronized (recomposerState.lock) {
                    // Changes are recorded only when the recomposer state compares at or above
                    // Idle; below that the whole set is dropped and no continuation is taken.
                    if (((RecomposeState) recomposerState.stateFlow.getValue()).compareTo(RecomposeState.Idle) >= 0) {
                        SlotList pending = recomposerState.pending;
                        if (changedSet instanceof IdentitySet) {
                            SlotList changedElements = ((IdentitySet) changedSet).elements;
                            Object[] changedValues = changedElements.values;
                            long[] changedMetadata = changedElements.keys;
                            // The last metadata word is not scanned, so lastGroup is the index of
                            // the final group that holds slots; an array of length 1 yields -1 and
                            // skips the scan.
                            int lastGroup = changedMetadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk each metadata word; a byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long word = changedMetadata[group];
                                    // The mask has the top bit of each byte set; the expression
                                    // equals the mask only when every byte has its top bit set and
                                    // its low bit clear, so a group with no occupied slot is
                                    // skipped whole.
                                    if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Yields 8 for every group before lastGroup and 7 for
                                        // lastGroup itself: with group 1 and lastGroup 1 the
                                        // difference is 0, its complement is -1, and the unsigned
                                        // shift gives 1.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((word & 255) < 128) {
                                                // Slot index is group times eight plus slot, so
                                                // group 1, slot 2 reads value index 10.
                                                Object changed = changedValues[(group << 3) + slot];
                                                // Plain objects are always queued; state objects
                                                // only when shouldNotify(1) agrees.
                                                if (!(changed instanceof StateObject) || ((StateObject) changed).shouldNotify(1)) {
                                                    pending.add(changed);
                                                }
                                            }
                                            // Shifting by one byte brings the next slot's metadata
                                            // into the low eight bits for the following test.
                                            word >>= 8;
                                        }
                                        // Only the final group scans fewer than eight slots, so
                                        // this ends the walk after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Any other Set implementation is walked with its iterator and
                            // filtered the same way.
                            Iterator changedIterator = changedSet.iterator();
                            while (changedIterator.hasNext()) {
                                Object next = changedIterator.next();
                                StateObject stateObject = next instanceof StateObject ? (StateObject) next : null;
                                if (stateObject == null || stateObject.shouldNotify(1)) {
                                    pending.add(next);
                                }
                            }
                        }
                        // Taken inside the lock so only one change notification can claim the
                        // waiting continuation.
                        element = recomposerState.takeContinuation();
                    }
                }
                // Resumed after leaving the synchronized block, so the continuation's code never
                // runs while this lock is held.
                if (element != null) {
                    ((ResumableContinuation) element).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 3:
                CollectorBase collectorBase = (BufferedCollector) this.target;
                Set appliedSet = (Set) first;
                StateRecord appliedRecord = (StateRecord) second;
                // Same slot scan as the tag 2 branch, but it stops at the first element that
                // passes shouldNotify(4).
                if (appliedSet instanceof IdentitySet) {
                    SlotList appliedElements = ((IdentitySet) appliedSet).elements;
                    Object[] appliedValues = appliedElements.values;
                    long[] appliedMetadata = appliedElements.keys;
                    int appliedLastGroup = appliedMetadata.length - 2;
                    if (appliedLastGroup >= 0) {
                        int appliedGroup = 0;
                        while (true) {
                            long appliedWord = appliedMetadata[appliedGroup];
                            if ((((~appliedWord) << 7) & appliedWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                int appliedSlotCount = 8 - ((~(appliedGroup - appliedLastGroup)) >>> 31);
                                for (int slot = 0; slot < appliedSlotCount; slot++) {
                                    if ((appliedWord & 255) < 128) {
                                        Object applied = appliedValues[(appliedGroup << 3) + slot];
                                        StateObject appliedObject = applied instanceof StateObject ? (StateObject) applied : null;
                                        if (appliedObject == null || appliedObject.shouldNotify(4)) {
                                            // The whole applied set is dispatched once, not per
                                            // element, and the method returns at once so later
                                            // slots are not examined.
                                            collectorBase.dispatch(appliedSet);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    appliedWord >>= 8;
                                }
                                if (appliedSlotCount != 8) {
                                    break;
                                }
                            }
                            if (appliedGroup == appliedLastGroup) {
                                break;
                            }
                            appliedGroup++;
                        }
                    }
                } else {
                    Iterable iterable = (Iterable) appliedSet;
                    boolean isCollection = iterable instanceof Collection;
                    // An empty collection is skipped without creating an iterator; a
                    // non-Collection iterable is always iterated.
                    if (!isCollection || !((Collection) iterable).isEmpty()) {
                        Iterator appliedIterator = iterable.iterator();
                        while (true) {
                            if (!appliedIterator.hasNext()) {
                                break;
                            }
                            Object appliedNext = appliedIterator.next();
                            StateObject nextObject = appliedNext instanceof StateObject ? (StateObject) appliedNext : null;
                            if (nextObject == null || nextObject.shouldNotify(4)) {
                                // As in the IdentitySet path, one qualifying element triggers a
                                // single dispatch of the full set.
                                collectorBase.dispatch(appliedSet);
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                LambdaBase saver = (LambdaBase) this.target;
                SaveableHolder stateScope = (SaveableHolder) first;
                // The saver produces the list to save from the holder and the value in second.
                List savedList = (List) ((Function2) saver).invoke(stateScope, second);
                int size = savedList.size();
                while (i < size) {
                    Object item = savedList.get(i);
                    if (item != null) {
                        StateRegistry registry = stateScope.registry;
                        // Null items are always accepted; others are checked only when a registry
                        // is attached. For example, [a, null, b] with b rejected throws for index
                        // 2.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + item).toString());
                        }
                    }
                    i++;
                }
                // An empty result becomes null, and a non-empty one is copied into a new
                // ArrayList.
                if (!savedList.isEmpty()) {
                    element = new ArrayList(savedList);
                }
                return element;
            case 5:
                // Delegates straight to the comparison on the target, so this instance can serve
                // as a comparator-style callback.
                return OnlineReleaseHistory.compareReleaseRecords((OnlineReleaseHistory) this.target, (ClipRange) first, (ClipRange) second);
            case 6:
                StateHolder stateHolder = (StateHolder) this.target;
                Set changes = (Set) first;
                StateRecord changesRecord = (StateRecord) second;
                AtomicReference atomicReference = stateHolder.ref;
                // Lock-free merge: builds the combined value from what the reference held and
                // tries to publish it, starting over from a fresh read if another thread changed
                // it.
                while (true) {
                    Object previous = atomicReference.get();
                    Collection collection;
                    // With nothing pending the incoming set is stored as is; one pending Set
                    // becomes a two-set collection; an existing List gains the set as one more
                    // entry.
                    if (previous == null) {
                        collection = (Collection) changes;
                    } else if (previous instanceof Set) {
                        collection = CoroutineUtils.arrayOfSets(new Set[]{(Set) previous, changes});
                    } else if (previous instanceof List) {
                        collection = CollectionOps.union((Collection) previous, CoroutineUtils.singletonList(changes));
                    } else {
                        // Any other stored type is reported and then raises an exception, so the
                        // reference only ever holds null, a Set or a List.
                        ErrorReporter.report("Unexpected notification");
                        throw new WhenFallthroughException(0);
                    }
                    // The inner loop retries the same computed value while the reference still
                    // holds previous; once it changes, the outer loop recomputes from the new
                    // value.
                    do {
                        if (atomicReference.compareAndSet(previous, collection)) {
                            // The callback runs only after a successful swap, and only when the
                            // holder says to notify, passing a tag 7 DispatchLambda bound to the
                            // same holder.
                            if (stateHolder.shouldNotify()) {
                                ((Function1) stateHolder.callback).invoke(new DispatchLambda(stateHolder, 7));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == previous);
                }
            case 7:
                ShotEvent shotEvent = (ShotEvent) this.target;
                Composer composer = (Composer) first;
                int shotFlags = ((Number) second).intValue();
                // The low bit of the flags and whether the low two bits equal 2 decide whether
                // this group runs; for flags 2 the second argument is false, and a skipped group
                // jumps to its end.
                if (!composer.shouldExecute(shotFlags & 1, (shotFlags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // i starts at 0, so the indicator receives true only when the shot event has
                    // no player id.
                    if (shotEvent.getPlayerId() == null) {
                        i = 1;
                    }
                    ReelUi.progressIndicator(52, i != 0, ClipScreens.sessionHeaderContent, composer, 390);
                }
                return Unit.INSTANCE;
            case 8:
                PlayerViewModel playerViewModel = (PlayerViewModel) this.target;
                Composer playerComposer = (Composer) first;
                ((Number) second).intValue();
                ReelUi.reelEffect(playerViewModel, playerComposer, ChangeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                HighlightFilter highlightFilter = (HighlightFilter) this.target;
                Composer filterComposer = (Composer) first;
                ((Number) second).intValue();
                HighlightComposablesKt.emptyHighlightsCard(highlightFilter, filterComposer, ChangeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                LegalDocument legalDocument = (LegalDocument) this.target;
                Composer legalComposer = (Composer) first;
                int legalFlags = ((Number) second).intValue();
                AlignmentValue startAlignment = Alignments.centerStart;
                // Skipped groups jump to their end so the composer's slot table stays aligned with
                // the previous composition.
                if (!legalComposer.shouldExecute(legalFlags & 1, (legalFlags & 3) != 2)) {
                    legalComposer.skipToGroupEnd();
                } else {
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f);
                    // Outer column spaced by 28 with start alignment; 6 is the flags value passed
                    // to the measure policy.
                    LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(28), startAlignment, legalComposer, 6);
                    int hashCode = Long.hashCode(legalComposer.contextValue);
                    LocalValueMap localValues = legalComposer.getState();
                    Modifier modifier = ModifierFactory.compose(legalComposer, fillWidth);
                    UiNode.Companion.getClass();
                    NodeConstructor nodeConstructor = ComposeNodeFactory.constructor;
                    // Every startNode here must be matched by an end(true) later in this branch,
                    // or the node tree and the groups fall out of step.
                    legalComposer.startNode();
                    // On the first composition a new node is created from the constructor; on
                    // later ones the existing node is reused and only updated.
                    if (legalComposer.inserting) {
                        legalComposer.createNode(nodeConstructor);
                    } else {
                        legalComposer.useNode();
                    }
                    ChangeFlags.setNodeValue(legalComposer, columnPolicy, ComposeNodeFactory.setMeasure);
                    ChangeFlags.setNodeValue(legalComposer, localValues, ComposeNodeFactory.setDensity);
                    NodeUpdater setHash = ComposeNodeFactory.setHash;
                    // The hash is written only when inserting or when the stored slot differs, so
                    // unchanged recompositions skip the update.
                    if (legalComposer.inserting || !RuntimeChecks.areEqual(legalComposer.nextSlot(), Integer.valueOf(hashCode))) {
                        HashAndAppendHelper.update(hashCode, legalComposer, hashCode, setHash);
                    }
                    ChangeFlags.setNodeValue(legalComposer, modifier, ComposeNodeFactory.setModifier);
                    long dateSize = TextUnits.sp(13);
                    // Fixed text shown above the title at 13 sp in the muted color.
                    TextComponents.text("\u66f4\u65b0\u65e5\u671f\uff1a2026\u5e749\u670828\u65e5", null, ColorPalette.mutedText, dateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, legalComposer, 3456, 0, 131058);
                    String title = legalDocument.title;
                    long titleSize = TextUnits.sp(15);
                    TextComponents.text(title, null, ColorPalette.bodyText, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, legalComposer, 3456, 0, 131058);
                    // Wraps the section loop in one replaceable group so a varying section count
                    // still forms a single group, closed by end(false) after the loop.
                    legalComposer.startReplaceableGroup(-14623132);
                    Iterator sectionIterator = ((List) legalDocument.sections).iterator();
                    while (sectionIterator.hasNext()) {
                        LegalSection legalSection = (LegalSection) sectionIterator.next();
                        // Each section is its own nested column spaced by 8, built with the same
                        // node steps as the outer column.
                        LayoutPolicy sectionPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8), startAlignment, legalComposer, 6);
                        int sectionHash = Long.hashCode(legalComposer.contextValue);
                        LocalValueMap sectionValues = legalComposer.getState();
                        Modifier sectionModifier = ModifierFactory.compose(legalComposer, companion);
                        UiNode.Companion.getClass();
                        NodeConstructor sectionConstructor = ComposeNodeFactory.constructor;
                        legalComposer.startNode();
                        if (legalComposer.inserting) {
                            legalComposer.createNode(sectionConstructor);
                        } else {
                            legalComposer.useNode();
                        }
                        ChangeFlags.setNodeValue(legalComposer, sectionPolicy, ComposeNodeFactory.setMeasure);
                        ChangeFlags.setNodeValue(legalComposer, sectionValues, ComposeNodeFactory.setDensity);
                        NodeUpdater sectionSetHash = ComposeNodeFactory.setHash;
                        if (legalComposer.inserting || !RuntimeChecks.areEqual(legalComposer.nextSlot(), Integer.valueOf(sectionHash))) {
                            HashAndAppendHelper.update(sectionHash, legalComposer, sectionHash, sectionSetHash);
                        }
                        ChangeFlags.setNodeValue(legalComposer, sectionModifier, ComposeNodeFactory.setModifier);
                        String sectionTitle = legalSection.title;
                        long sectionTitleSize = TextUnits.sp(17);
                        TextWeight headingWeight = TextWeight.heading;
                        // Section titles use 17 sp with the heading weight; the flags differ from
                        // the plain text calls to account for the weight argument.
                        TextComponents.text(sectionTitle, null, ColorPalette.headingText, sectionTitleSize, headingWeight, null, 0L, null, 0L, 0, false, 0, 0, null, legalComposer, 200064, 0, 131026);
                        String sectionBody = legalSection.body;
                        long bodySize = TextUnits.sp(15);
                        TextComponents.text(sectionBody, null, ColorPalette.bodyText, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null, legalComposer, 3456, 0, 131058);
                        // Closes this section's node before the next iteration starts another.
                        legalComposer.end(true);
                    }
                    legalComposer.end(false);
                    // Closes the outer column node opened before the fixed text.
                    legalComposer.end(true);
                }
                return Unit.INSTANCE;
            case 11:
                char[] delimiters = (char[]) this.target;
                CharSequence input = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                RuntimeChecks.checkParameter("$this$DelimitedRangesSequence", input);
                // Searches for the first of the target characters at or after startIndex, matched
                // case-sensitively.
                int indexOfAny = StringUtils.indexOfAny(input, delimiters, startIndex, false);
                if (indexOfAny >= 0) {
                    // A match becomes a pair of its index and length 1, since every delimiter here
                    // is one character; no match returns null.
                    element = new ClipRange(Integer.valueOf(indexOfAny), 1);
                }
                return element;
            case 12:
                // Finds the first delimiter occurring at or after the start index.
                List delimiterList = (List) this.target;
                CharSequence text = (CharSequence) first;
                int fromIndex = ((Number) second).intValue();
                RuntimeChecks.checkParameter("$this$DelimitedRangesSequence", text);
                ClipRange match = null;
                // With one delimiter a plain indexOf is used; any other count, including an empty
                // list, scans position by position.
                if (delimiterList.size() != 1) {
                    // A negative fromIndex leaves the scan at index 0.
                    if (fromIndex >= 0) {
                        i = fromIndex;
                    }
                    int lastIndex = new IntRange(i, text.length(), 1).last;
                    // Strings use Parsing.regionMatches and other sequences use
                    // StringUtils.regionMatches; both compare case-sensitively.
                    if (text instanceof String) {
                        if (i <= lastIndex) {
                            while (true) {
                                String found = null;
                                // Candidates are tried in list order at each position, so the
                                // lowest position wins first and list order breaks ties there. For
                                // ["ab", "a"] in "xab" from 0, position 1 matches "ab" and gives
                                // index 1, length 2.
                                Iterator candidates = delimiterList.iterator();
                                while (candidates.hasNext()) {
                                    String candidate = (String) candidates.next();
                                    String source = (String) text;
                                    if (Parsing.regionMatches(0, i, candidate.length(), candidate, source, false)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    match = new ClipRange(Integer.valueOf(i), found);
                                    break;
                                }
                                // The scan stops after the range's last index; with no candidate
                                // matching anywhere, including an empty list, match stays null.
                                if (i == lastIndex) {
                                    break;
                                }
                                i++;
                            }
                        }
                    } else if (i <= lastIndex) {
                        while (true) {
                            String foundSequence = null;
                            Iterator sequenceCandidates = delimiterList.iterator();
                            while (sequenceCandidates.hasNext()) {
                                String sequenceCandidate = (String) sequenceCandidates.next();
                                if (StringUtils.regionMatches(sequenceCandidate, 0, text, i, sequenceCandidate.length(), false)) {
                                    foundSequence = sequenceCandidate;
                                    break;
                                }
                            }
                            if (foundSequence != null) {
                                match = new ClipRange(Integer.valueOf(i), foundSequence);
                                break;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                } else {
                    int listSize = delimiterList.size();
                    if (listSize == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (listSize != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String single = (String) delimiterList.get(0);
                    // The final argument 4 is passed through unchanged to StringUtils.indexOf.
                    int indexOf = StringUtils.indexOf(text, single, fromIndex, false, 4);
                    if (indexOf >= 0) {
                        match = new ClipRange(Integer.valueOf(indexOf), single);
                    }
                }
                if (match != null) {
                    // The index and delimiter pair is converted to an index and length pair, so
                    // callers receive the same shape as the tag 11 branch.
                    element = new ClipRange(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return element;
            case 13:
                TrainingMetric trainingMetric = (TrainingMetric) this.target;
                Composer metricComposer = (Composer) first;
                ((Number) second).intValue();
                // Recomposes one metric row with the target metric and forced changed flags.
                TrainingScreensKt.MetricRow(trainingMetric, metricComposer, ChangeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                ArrayList metrics = (ArrayList) this.target;
                Composer metricsComposer = (Composer) first;
                int metricsFlags = ((Number) second).intValue();
                if (metricsComposer.shouldExecute(metricsFlags & 1, (metricsFlags & 3) != 2)) {
                    int metricsSize = metrics.size();
                    int position = 0;
                    int metricIndex = 0;
                    // position walks the list while metricIndex counts emitted rows; a negative
                    // metricIndex means the counter overflowed, which throws.
                    while (position < metricsSize) {
                        Object metricItem = metrics.get(position);
                        position++;
                        int nextIndex = metricIndex + 1;
                        if (metricIndex < 0) {
                            CoroutineUtils.throwIndexOverflow();
                            throw null;
                        }
                        TrainingMetric metric = (TrainingMetric) metricItem;
                        // Every row after the first is preceded by a divider inside its own
                        // replaceable group; the first row gets a different group key and no
                        // divider, so the group structure stays stable as items change.
                        if (metricIndex > 0) {
                            metricsComposer.startReplaceableGroup(-813684817);
                            app.ui4.ScreensKt.Divider(metricsComposer, 0);
                        } else {
                            metricsComposer.startReplaceableGroup(545590788);
                        }
                        // The group is closed before the row is emitted, so MetricRow itself sits
                        // outside the replaceable group.
                        metricsComposer.end(false);
                        TrainingScreensKt.MetricRow(metric, metricsComposer, 0);
                        metricIndex = nextIndex;
                    }
                } else {
                    // When flags say the content can be skipped, the whole list is skipped at
                    // once.
                    metricsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                File file = (File) this.target;
                Composer fileComposer = (Composer) first;
                ((Number) second).intValue();
                // Recomposes the thumbnail for the captured file with forced changed flags.
                TrainingComposables.VideoThumbnail(file, fileComposer, ChangeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Handles every tag without its own case, including values above 15 and negative ones,
            // so the target must be a TrainingSession for any such tag.
            default:
                TrainingSession trainingSession = (TrainingSession) this.target;
                Composer sessionComposer = (Composer) first;
                ((Number) second).intValue();
                TrainingComposables.SessionContent(trainingSession, sessionComposer, ChangeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
