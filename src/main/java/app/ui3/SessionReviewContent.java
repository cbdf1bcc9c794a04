/*
 * Renders the review screen for one capture session: the clip player or an empty message, the
 * session panel, the category filter bar, a three-column grid of made shots with an optional
 * minute rail, and the overlay, sheet and dialogs driven by shared state holders. All inputs come
 * through the constructor; the mutable holders are shared with the caller and with the action
 * objects built here, which change them to open or close parts of the screen. Every call to invoke
 * reads slots from the composer in a fixed order with rememberedValue and storeRemembered. Any new
 * remembered value or conditional branch therefore has to keep that order the same on every pass,
 * or later reads get the wrong slot.
 */
package app.ui3;

import android.content.Context;

import app.ui4.ButtonRole;
import app.ui4.ScreensKt;

import basics.UnitValue;
import basics.ValuePair;

import app.blur.BlurModifiers;

import builders.MutableListBuilder;

import collect.BuiltList;
import collect.IndexedItem;
import collect.IndexedIterable;
import collect.IterableUtils;
import collect.IterableWrapper;
import collect.MapUtils;

import colors.ColorValue;
import colors.Palette;


import exports.ExportMessage;
import app.ui2.SessionScreenLambda;

import graphics.GraphicsKit;

import grid.FixedColumns;
import grid.GridScrollState;

import helpers.ComposeHelpers;

import icons.AppIcons;

import app.media.session.ComposableLambdas;

import layouts.Boxes;
import layouts.ColumnPolicies;
import layouts.ColumnPolicy;
import layouts.InsetModifiers;
import layouts.InsetPadding;
import layouts.InsetValues;
import layouts.InsetsLookup;
import layouts.InsetsRegistry;
import layouts.PaddingSet;
import layouts.RemainingSpace;
import layouts.Spacing;
import layouts.Spacings;
import layouts.SystemInsets;
import layouts.VerticalSpacing;

import lazygrid.GridLayout;

import listing.Lists;

import material.BottomSheet;
import material.DialogView;
import material.IconView;
import material.SheetStateHolder;
import material.TextLabel;

import measure.MeasureRule;

import modifiers.Alignments;
import modifiers.BoxAlignment;
import modifiers.HorizontalAlignment;
import modifiers.Materializer;
import modifiers.ModifierRoot;
import modifiers.UiModifier;

import nodes.NodeFactory;
import nodes.NodeOps;
import nodes.NodeSetter;

import app.analysis.ui.ScreenContentLambda;
import panels.DismissButtonContent;
import panels.EmptySessionEffect;

import platform.Locals;

import playback.PlayerSyncEffect;

import app.analysis.PlayerViewModel;

import runtime.ComposerConstants;
import runtime.Effects;
import runtime.EmptyMarker;
import runtime.LocalValueMap;
import runtime.MutableValue;
import runtime.ObservedState;
import runtime.SelectionState;
import runtime.StateUpdateAction;
import runtime.UiComposer;

import screen.ScreenDensity;

import app.screen.ScrollToSectionAction;

import app.screen.TextSectionContent;

import shapes.Shapes;

import app.capture.flow.ResetStateAction;

import support.ValueChecks;

import tasks.TaskScope;

import text.FontFamilyRef;
import text.Weight;

import theme.AppColors;
import theme.AppFonts;

import transitions.EnterMotion;
import transitions.ExitMotion;
import transitions.Transitions;

import units.TextUnits;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.zaltalio.hoopclip.analysis.TextFormat;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

/**
 * Composable body taking the content padding, the composer and the change flags as its three
 * arguments. Each field is captured once at construction and read on every invoke, so the holders
 * must outlive the instance for the screen to stay in sync with its caller.
 */
public final class SessionReviewContent implements Function3 {
    /**
     * Session under review; null means it was deleted and only a centered message is drawn.
     */
    public final CaptureSession session;
    /**
     * Shared player model, read for the current filter, the current clip id, the target list and
     * the index, and passed into most of the remembered actions.
     */
    public final PlayerViewModel filterState;
    public final SessionRepository repository;
    public final Context context;
    public final String title;
    public final Function0 onClose;
    public final GridScrollState listState;
    /**
     * Holder whose boolean value hides the inline player controls and opens the edit dialog when
     * the filtered list is non-empty.
     */
    public final MutableValue expandedState;
    /**
     * Holder whose value is passed as the first key of the scroll effect, so changing it restarts
     * the scroll.
     */
    public final MutableValue nameState;
    /**
     * Constructor receives a MutableValue here and stores it as an ObservedState; only getValue is
     * used, as the switch between sectioned and flat grid.
     */
    public final ObservedState groupedByTime;
    public final String selectedCategory;
    public final ObservedState hideTimeline;
    public final Function1 onSeek;
    public final Function0 onRetry;
    public final MutableValue selectedIndexState;
    public final MutableValue showPlayerSheet;
    public final ObservedState selectedCategories;
    public final SelectionState highlightSelection;
    public final MutableValue showExportDialog;
    public final MutableValue editTrimState;
    /**
     * Holder for the id of the make whose bottom sheet is open; null keeps the sheet closed.
     */
    public final MutableValue selectedEventId;
    /**
     * Holder for the make awaiting delete confirmation; a non-null value shows the confirm dialog.
     */
    public final MutableValue pendingDeleteEvent;
    public final TaskScope gridState;
    public final Function0 onReturn;
    public final MutableValue trimState;
    public final ObservedState isPlaying;
    public final ObservedState isMuted;
    /**
     * Holder for a message string; a non-null value shows the message dialog until one of its
     * reset actions runs.
     */
    public final MutableValue exportMessage;

    public SessionReviewContent(CaptureSession session, PlayerViewModel filterState, SessionRepository repository, Context context, String title, Function0 onClose, GridScrollState listState, MutableValue expandedState, MutableValue nameState, MutableValue groupedByTime, String selectedCategory, ObservedState hideTimeline, Function1 onSeek, Function0 onRetry, MutableValue selectedIndexState, MutableValue showPlayerSheet, MutableValue selectedCategories, SelectionState highlightSelection, MutableValue showExportDialog, MutableValue editTrimState, MutableValue selectedEventId, MutableValue pendingDeleteEvent, TaskScope gridState, Function0 onReturn, MutableValue trimState, MutableValue isPlaying, MutableValue isMuted, MutableValue exportMessage) {
        this.session = session;
        this.filterState = filterState;
        this.repository = repository;
        this.context = context;
        this.title = title;
        this.onClose = onClose;
        this.listState = listState;
        this.expandedState = expandedState;
        this.nameState = nameState;
        this.groupedByTime = groupedByTime;
        this.selectedCategory = selectedCategory;
        this.hideTimeline = hideTimeline;
        this.onSeek = onSeek;
        this.onRetry = onRetry;
        this.selectedIndexState = selectedIndexState;
        this.showPlayerSheet = showPlayerSheet;
        this.selectedCategories = selectedCategories;
        this.highlightSelection = highlightSelection;
        this.showExportDialog = showExportDialog;
        this.editTrimState = editTrimState;
        this.selectedEventId = selectedEventId;
        this.pendingDeleteEvent = pendingDeleteEvent;
        this.gridState = gridState;
        this.onReturn = onReturn;
        this.trimState = trimState;
        this.isPlaying = isPlaying;
        this.isMuted = isMuted;
        this.exportMessage = exportMessage;
    }

    /**
     * Builds the whole screen on each pass and returns the unit value in every path, including the
     * early return for a missing session.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        InsetValues padding = (InsetValues) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) flagsArg;
        BoxAlignment iconAlignment = Alignments.iconBoxAlignment;
        float topBarHeight = ShotNames.topBarHeight;
        BoxAlignment defaultAlignment = Alignments.defaultBoxAlignment;
        // When the caller left bits 2 and 4 clear, the padding's change state is computed here: 4
        // if it changed since the last pass, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // The body may be skipped only when the masked bits equal 18; for example flags 18 give 18
        // & 0x13 = 18 and allow a skip, while flags 20 give 16 and force a run.
        boolean shouldRun = composer.shouldRun(intValue & 1, (intValue & 0x13) != 18);
        UnitValue unit = UnitValue.INSTANCE;
        if (shouldRun) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            CaptureSession captureSession = this.session;
            // Deleted-session path: a padded, full-size box holding one muted text line, then an
            // early return so none of the effects or slots below are touched.
            if (captureSession == null) {
                composer.startGroup(162318365);
                UiModifier emptyModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.h(InsetModifiers.insetPadding(root),
                        padding), 1.0F), 24);
                MeasureRule emptyPolicy = Boxes.measurePolicy(defaultAlignment, false);
                // Key hash for this node is taken from the composer; it is written to the node
                // only when the node is new or the remembered hash differs.
                int hashCode = Long.hashCode(composer.keyHash);
                LocalValueMap emptyLocals = composer.localValues();
                UiModifier emptyMaterialized = Materializer.materialize(composer, emptyModifier);
                NodeFactory emptyFactory = NodeOps.nodeFactory;
                // The same node sequence is used for each box below: start a node, create it while
                // inserting or reuse it otherwise, then push measure policy, locals, key hash and
                // modifier, and close it with an end call.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.reuseNode();
                }
                Effects.applyUpdate(composer, emptyPolicy, NodeOps.setMeasurePolicy);
                Effects.applyUpdate(composer, emptyLocals, NodeOps.setLocals);
                NodeSetter emptyHashSetter = NodeOps.setKeyHash;
                if (composer.inserting || !ValueChecks.areSame(composer.rememberedValue(), hashCode)) {
                    ComposeHelpers.updateKeyHash(hashCode, composer, hashCode, emptyHashSetter);
                }
                Effects.applyUpdate(composer, emptyMaterialized, NodeOps.setModifier);
                TextLabel.draw("场次已删除", null, AppColors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066);
                // Two end calls close the box node and the enclosing block opened for it before
                // returning.
                composer.endBlock(true);
                composer.endBlock(false);
                return unit;
            }
            // An empty group keeps the slot layout of the main path distinct from the
            // deleted-session group opened with a different key.
            composer.startGroup(162521136);
            composer.endGroup();
            WeakHashMap viewInsets = InsetsRegistry.byView;
            SystemInsets topInsets = InsetsLookup.current(composer).topInsets;
            ScreenDensity density = (ScreenDensity) composer.consume(Locals.density);
            // Player top offset is the top inset padding plus the top bar height; for example an
            // inset of 24 and a bar of 56 put the player at 80.
            float playerTop = new InsetPadding(topInsets, density).topPadding() + topBarHeight;
            PlayerViewModel playerViewModel = this.filterState;
            HighlightFilter filter = playerViewModel.getFilter();
            // Makes matching the current filter; this list drives the grid, the player visibility
            // check and the edit dialog check, while clip numbers use all makes.
            List<ShotEvent> list = captureSession.makes(filter);
            boolean eventsChanged = composer.changed(captureSession.getMakeEvents());
            Object rememberedNumbers = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // Numbers are rebuilt only when the make list changed or the slot is empty, so tiles,
            // overlay and sheet keep stable numbers across passes.
            if (eventsChanged || rememberedNumbers == empty) {
                // Map each make event's id to its 1-based position
                List<ShotEvent> makeEvents = captureSession.getMakeEvents();
                IterableWrapper wrapper = new IterableWrapper(makeEvents, 0);
                IndexedIterable indexed = new IndexedIterable(wrapper, 0);
                // Map capacity comes from the item count with a floor of 16, so two makes still
                // get a capacity of 16.
                int capacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(indexed));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map numbers = new LinkedHashMap<>(initialCapacity);
                Iterator iterator = indexed.iterator();
                while (iterator.hasNext()) {
                    IndexedItem item = (IndexedItem) iterator.next();
                    String id = ((ShotEvent) item.value).getId();
                    // Positions are 1-based; makes [a, b, c] yield a → 1, b → 2, c → 3, kept in
                    // list order by the LinkedHashMap.
                    Integer number = item.index + 1;
                    ValuePair pair = new ValuePair(id, number);
                    numbers.put(pair.first, pair.second);
                }
                composer.storeRemembered(numbers);
                rememberedNumbers = numbers;
            }
            Map clipNumbers = (Map) rememberedNumbers;
            SessionRepository sessionRepository = this.repository;
            File videoFile = sessionRepository.videoFile(captureSession);
            ArrayList clipRanges = ReelUi.buildClipRanges(captureSession, filter, sessionRepository);
            String absolutePath = videoFile.getAbsolutePath();
            // The sync effect object is rebuilt when the model, file, ranges, filter or context
            // instance changes, and is launched below with path, filter and ranges as keys.
            boolean playerKeysChanged = composer.changedInstance(playerViewModel) | composer.changedInstance(videoFile)
                    | composer.changedInstance(clipRanges) | composer.changedInstance(filter);
            Context context = this.context;
            boolean syncChanged = playerKeysChanged | composer.changedInstance(context);
            Object syncEffect = composer.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new PlayerSyncEffect(playerViewModel, videoFile, clipRanges, filter, context, null);
                composer.storeRemembered(syncEffect);
            }
            // Launching with three keys restarts the player sync whenever the video path, the
            // filter or the clip ranges differ from the previous pass.
            Effects.effectWithThreeKeys(absolutePath, filter, clipRanges, (Function2) syncEffect, composer);
            Iterable scoredPlayers = captureSession.getScoredPlayers();
            int playerCount = IterableUtils.sizeOrDefault(scoredPlayers);
            // Scored player ids are collected into a fresh list each pass; the filter handler
            // below is keyed on this list, so it restarts only when the id list is unequal to the
            // last one.
            ArrayList playerIds = new ArrayList<>(playerCount);
            for (SessionPlayer player : (Iterable<SessionPlayer>) scoredPlayers) {
                playerIds.add(player.getId());
            }
            boolean handlerChanged = composer.changedInstance(filter) | composer.changedInstance(captureSession)
                    | composer.changedInstance(playerViewModel);
            Object handler = composer.rememberedValue();
            if (handlerChanged || handler == empty) {
                handler = new ApplyPlayerFilter(filter, captureSession, playerViewModel, null);
                composer.storeRemembered(handler);
            }
            // Handler keyed on player ids so a change in who scored re-runs it with the current
            // filter and session.
            Effects.effectWithKey(composer, playerIds, (Function2) handler);
            // Keyed on the boolean "no makes", so the empty-session effect restarts only when the
            // session flips between having makes and having none.
            Boolean noMakes = captureSession.getMakeEvents().isEmpty();
            boolean sessionChanged = composer.changedInstance(captureSession);
            Object emptyEffect = composer.rememberedValue();
            MutableValue expandedState = this.expandedState;
            if (sessionChanged || emptyEffect == empty) {
                emptyEffect = new EmptySessionEffect(captureSession, expandedState, null);
                composer.storeRemembered(emptyEffect);
            }
            Effects.effectWithKey(composer, noMakes, (Function2) emptyEffect);
            String title = this.title;
            // The select handler is rebuilt when the title, session, model or close callback
            // changes, but it is launched keyed on the title alone.
            boolean titleChanged = composer.changed(title) | composer.changedInstance(captureSession)
                    | composer.changedInstance(playerViewModel);
            Function0 onClose = this.onClose;
            boolean closeChanged = titleChanged | composer.changed(onClose);
            Object titleEffect = composer.rememberedValue();
            MutableValue nameState = this.nameState;
            if (closeChanged || titleEffect == empty) {
                titleEffect = new SelectShotEvent(title, captureSession, playerViewModel, onClose, nameState, null);
                composer.storeRemembered(titleEffect);
            }
            Effects.effectWithKey(composer, title, (Function2) titleEffect);
            // Section length is max(1, 10) minutes = 600 seconds.
            double sectionSeconds = Math.max(1, 10) * 60.0;
            ObservedState groupedByTime = this.groupedByTime;
            TreeMap sections;
            // Grouped mode buckets the filtered makes by time; flat mode uses an empty TreeMap so
            // the section count below is 0.
            if ((Boolean) groupedByTime.getValue()) {
                // Group the shown makes into sections by event time
                LinkedHashMap grouped = new LinkedHashMap<>();
                Iterator<ShotEvent> eventIterator = list.iterator();
                while (eventIterator.hasNext()) {
                    ShotEvent next = eventIterator.next();
                    // Bucket index is the event time divided by 600 and truncated; times of 45 and
                    // 599 go to section 0, 1250 goes to section 2.
                    Integer sectionIndex = (int) (next.getTEvent() / sectionSeconds);
                    Object bucket = grouped.get(sectionIndex);
                    if (bucket == null) {
                        bucket = ComposeHelpers.newListFor(grouped, sectionIndex);
                    }
                    ((List) bucket).add(next);
                }
                // TreeMap orders sections by index, so headers and rail chips appear in ascending
                // time even if events arrive out of order.
                sections = new TreeMap(grouped);
            } else {
                ValuePair[] noPairs = new ValuePair[0];
                sections = new TreeMap();
                MapUtils.putPairs(sections, noPairs);
            }
            MutableListBuilder items = Lists.newBuilder();
            if ((Boolean) groupedByTime.getValue()) {
                // Each section emits a header carrying its index and size, followed by its tiles;
                // sections {0:[e1,e2], 2:[e3]} give Header(0,2), e1, e2, Header(2,1), e3.
                for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                    Integer key = (Integer) entry.getKey();
                    List value = (List) entry.getValue();
                    int keyValue = key;
                    int size = value.size();
                    items.add(new SectionHeaderItem(keyValue, size));
                    for (ShotEvent event : (List<ShotEvent>) value) {
                        items.add(new Tile(event));
                    }
                }
            } else {
                for (ShotEvent event : list) {
                    items.add(new Tile(event));
                }
            }
            BuiltList gridItems = Lists.build(items);
            // Rail is shown only with two or more sections; one section or flat mode shows none
            // and also keeps the grid's end padding at the edge value.
            final boolean hasSections = sections.size() > 1;
            String scrollKey = (String) nameState.getValue();
            Integer itemCount = gridItems.size();
            // The scroll effect object is rebuilt when the item list or list state changes, and it
            // restarts when the name value or the item count changes.
            boolean itemsChanged = composer.changedInstance(gridItems);
            GridScrollState listState = this.listState;
            boolean scrollChanged = itemsChanged | composer.changed(listState);
            Object scrollEffect = composer.rememberedValue();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToKeyEffect(gridItems, listState, nameState, null);
                composer.storeRemembered(scrollEffect);
            }
            Effects.effectWithTwoKeys(scrollKey, itemCount, (Function2) scrollEffect, composer);
            // Outer content box fills the screen and pads only the bottom by the given padding, so
            // the top bar can sit in the top area over the column.
            UiModifier contentModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.m(root, 0.0F,
                    0.0F, 0.0F, padding.bottom(), 7));
            MeasureRule contentPolicy = Boxes.measurePolicy(defaultAlignment, false);
            int contentHash = Effects.keyHash(composer);
            LocalValueMap contentLocals = composer.currentLocals();
            UiModifier contentMaterialized = Materializer.materialize(composer, contentModifier);
            NodeFactory contentFactory = NodeOps.factory();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.reuseNode();
            }
            Effects.applyUpdate(composer, contentPolicy, NodeOps.measurePolicySetter());
            Effects.applyUpdate(composer, contentLocals, NodeOps.localsSetter());
            NodeSetter contentHashSetter = NodeOps.keyHashSetter();
            if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), contentHash)) {
                ComposeHelpers.updateKeyHash(contentHash, composer, contentHash, contentHashSetter);
            }
            Effects.applyUpdate(composer, contentMaterialized, NodeOps.modifierSetter());
            // Column inside the content box stacks player, session panel, filter bar, divider and
            // the grid box from top down.
            UiModifier columnModifier = androidx.compose.foundation.layout.c_2.c(root);
            VerticalSpacing topSpacing = Spacings.top;
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ColumnPolicies.column(topSpacing, columnAlignment, composer, 0);
            int columnHash = Effects.keyHash(composer);
            LocalValueMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = Materializer.materialize(composer, columnModifier);
            NodeFactory columnFactory = NodeOps.factory();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.reuseNode();
            }
            Effects.applyUpdate(composer, columnPolicy, NodeOps.measurePolicySetter());
            Effects.applyUpdate(composer, columnLocals, NodeOps.localsSetter());
            NodeSetter columnHashSetter = NodeOps.keyHashSetter();
            if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), columnHash)) {
                ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, columnHashSetter);
            }
            Effects.applyUpdate(composer, columnMaterialized, NodeOps.modifierSetter());
            // Player appears only when the video file exists and at least one make passes the
            // filter; otherwise a message is shown in its place.
            boolean videoExists = sessionRepository.videoExists(captureSession);
            ObservedState hideTimeline = this.hideTimeline;
            ObservedState expandedValue;
            if (videoExists && !list.isEmpty()) {
                composer.startGroup(666202528);
                // Inline controls are hidden while the expanded state is true, the same state that
                // opens the edit dialog.
                boolean showControls = !(Boolean) expandedState.getValue();
                // Bottom padding under the player drops to zero when the timeline is hidden.
                float bottomPadding = ((Boolean) hideTimeline.getValue()).booleanValue() ? 0 : ShotNames.playerBottomPadding;
                boolean workerChanged = composer.changedInstance(playerViewModel) | composer.changedInstance(sessionRepository);
                Object worker = composer.rememberedValue();
                if (workerChanged || worker == empty) {
                    worker = new ReelStepAction(playerViewModel, sessionRepository, 1);
                    composer.storeRemembered(worker);
                }
                Function1 onClipSelected = (Function1) worker;
                Object toggle = composer.rememberedValue();
                // Remembered with no keys, so the same toggle for the expanded state is reused for
                // the life of this slot.
                if (toggle == empty) {
                    toggle = new ResetStateAction(expandedState, 7);
                    composer.storeRemembered(toggle);
                }
                Function0 onToggle = (Function0) toggle;
                q2.q_2 playerModifier = androidx.compose.foundation.layout.c_2.e(root);
                // Both branches alias the same holder so the edit-dialog check later reads one
                // variable either way.
                expandedValue = expandedState;
                ReelUi.reelPlayer(playerViewModel, videoFile, showControls, playerTop, bottomPadding, onClipSelected, onToggle,
                        playerModifier, composer, 14155776);
                composer.endGroup();
            } else {
                expandedValue = expandedState;
                composer.startGroup(666672953);
                // Message priority: a missing video file wins, then the all-highlights filter gets
                // one message and any other filter gets the category message.
                ShotNames.emptyMessage(!sessionRepository.videoExists(captureSession)
                        ? "录像文件不存在，无法播放或导出。"
                        : ValueChecks.areSame(filter, HighlightFilter.All.INSTANCE)
                        ? "还没有可预览的进球"
                        : "这个分类下还没有进球",
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.m(root,
                        0.0F, ReelUi.emptyTopPadding, 0.0F, 0.0F, 13)), 1.3333334F), composer, 48);
                composer.endGroup();
            }
            // Session panel is animated in and out, shown while the timeline is not hidden.
            boolean showOptions = !(Boolean) hideTimeline.getValue();
            EnterMotion tween = Transitions.enterBase().plus(Transitions.enterPart(15));
            ExitMotion fade = Transitions.exitBase().plus(Transitions.exitPart(15));
            Function1 onSeek = this.onSeek;
            Function0 onRetry = this.onRetry;
            MutableValue selectedIndexState = this.selectedIndexState;
            MutableValue showPlayerSheet = this.showPlayerSheet;
            androidx.compose.animation.a_2.b(showOptions, null, tween, fade, null,
                    ComposableLambdas.remember(-273144634, new CaptureSessionPanel(captureSession, filter, sessionRepository, onSeek,
                    playerViewModel, onRetry, selectedIndexState, showPlayerSheet), composer), composer, 1600518);
            Set selected = (Set) selectedCategories.getValue();
            String selectedCategory = this.selectedCategory;
            // Tells the filter bar whether this screen's category is among the selected
            // categories.
            boolean contains = selected.contains(selectedCategory);
            float edgePadding = ShotNames.edgePadding;
            q2.q_2 barModifier = androidx.compose.foundation.layout.a_2.k(root, 0.0F, 10, 1);
            boolean stepChanged = composer.changedInstance(playerViewModel);
            Object step = composer.rememberedValue();
            if (stepChanged || step == empty) {
                step = new ReelStepAction(playerViewModel, 5);
                composer.storeRemembered(step);
            }
            Function1 onFilterChange = (Function1) step;
            boolean selectChanged = composer.changedInstance(captureSession);
            Object select = composer.rememberedValue();
            SelectionState highlightSelection = this.highlightSelection;
            MutableValue showExportDialog = this.showExportDialog;
            // Select action is rebuilt only when the session instance changes; the selection and
            // dialog holders it captures are fixed for the screen.
            if (selectChanged || select == empty) {
                select = new StateUpdateAction(captureSession, highlightSelection, showExportDialog, 7);
                composer.storeRemembered(select);
            }
            ReelUi.filterBar(captureSession, sessionRepository, filter, onFilterChange, barModifier, contains, 0.0F, edgePadding,
                    (Function0) select, composer, 12607488, 64);
            UiModifier dividerModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(root), 1);
            Boxes.emptyBox(androidx.compose.foundation.a_2.c(AppColors.divider(), dividerModifier), composer, 6);
            // Grid box takes the remaining column height so the grid scrolls below the fixed
            // player and bar.
            UiModifier gridBoxModifier = androidx.compose.foundation.layout.c_2.e(RemainingSpace.modifier());
            MeasureRule gridBoxPolicy = Boxes.measurePolicy(defaultAlignment, false);
            int gridBoxHash = Effects.keyHash(composer);
            LocalValueMap gridBoxLocals = composer.currentLocals();
            UiModifier gridBoxMaterialized = Materializer.materialize(composer, gridBoxModifier);
            NodeFactory gridBoxFactory = NodeOps.factory();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(gridBoxFactory);
            } else {
                composer.reuseNode();
            }
            Effects.applyUpdate(composer, gridBoxPolicy, NodeOps.measurePolicySetter());
            Effects.applyUpdate(composer, gridBoxLocals, NodeOps.localsSetter());
            NodeSetter gridBoxHashSetter = NodeOps.keyHashSetter();
            if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), gridBoxHash)) {
                ComposeHelpers.updateKeyHash(gridBoxHash, composer, gridBoxHash, gridBoxHashSetter);
            }
            Effects.applyUpdate(composer, gridBoxMaterialized, NodeOps.modifierSetter());
            FixedColumns columns = new FixedColumns(3);
            float gap = SpacingTokens.gap;
            Spacing verticalSpacing = Spacings.spacedBy(gap);
            Spacing horizontalSpacing = Spacings.spacedBy(gap);
            // End padding widens to the rail padding only when the rail is drawn, keeping tiles
            // clear of the chips.
            PaddingSet gridPadding = androidx.compose.foundation.layout.a_2.a(edgePadding, gap, hasSections ? ShotNames.railPadding : edgePadding, 32);
            UiModifier gridModifier = BlurModifiers.applyBlur(androidx.compose.foundation.layout.c_2.c(root));
            // Grid content captures the filtered list, items, filter, model, file, numbers and
            // session; a change to any instance rebuilds it so tiles never show stale data.
            boolean gridChanged = composer.changedInstance(list) | composer.changedInstance(filter) | composer.changedInstance(gridItems)
                    | composer.changedInstance(playerViewModel) | composer.changedInstance(videoFile)
                    | composer.changedInstance(clipNumbers) | composer.changedInstance(captureSession);
            Object gridContent = composer.rememberedValue();
            MutableValue selectedEventId = this.selectedEventId;
            MutableValue pendingDeleteEvent = this.pendingDeleteEvent;
            if (gridChanged || gridContent == empty) {
                MutableValue editTrimState = this.editTrimState;
                gridContent = new ShotGridContent(list, gridItems, filter, playerViewModel, videoFile, clipNumbers, captureSession,
                        editTrimState, selectedEventId, pendingDeleteEvent);
                composer.storeRemembered(gridContent);
            }
            GridLayout.verticalGrid(columns, gridModifier, listState, gridPadding, horizontalSpacing, verticalSpacing, null, false,
                    (Function1) gridContent, composer, 1769472, 400);
            TaskScope gridState = this.gridState;
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Rail branch opens its own keyed group, and the else branch an empty one, so toggling
            // the rail does not shift the slots read after it.
            if (hasSections) {
                composer.startGroup(-1476967323);
                UiModifier railModifier = androidx.compose.foundation.layout.a_2.m(boxScope.a(root, Alignments.sectionRailAlignment), 0.0F,
                        12, 2, 0.0F, 9);
                ColumnPolicy railPolicy = ColumnPolicies.column(Spacings.spacedBy(6), columnAlignment, composer, 6);
                int railHash = Effects.keyHash(composer);
                LocalValueMap railLocals = composer.currentLocals();
                UiModifier railMaterialized = Materializer.materialize(composer, railModifier);
                NodeFactory railFactory = NodeOps.factory();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(railFactory);
                } else {
                    composer.reuseNode();
                }
                Effects.applyUpdate(composer, railPolicy, NodeOps.measurePolicySetter());
                Effects.applyUpdate(composer, railLocals, NodeOps.localsSetter());
                NodeSetter railHashSetter = NodeOps.keyHashSetter();
                if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), railHash)) {
                    ComposeHelpers.updateKeyHash(railHash, composer, railHash, railHashSetter);
                }
                Effects.applyUpdate(composer, railMaterialized, NodeOps.modifierSetter());
                composer.startGroup(-238616594);
                // One chip per section key in ascending order; tapping it scrolls the grid to that
                // section's header through the captured grid and list state.
                for (Integer sectionIndex : (Set<Integer>) sections.keySet()) {
                    UiModifier chipSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.p(root,
                            30), 24);
                    // Chip action is keyed per section index, so each chip keeps its own
                    // remembered click handler.
                    boolean chipChanged = composer.changedInstance(gridItems) | composer.changed(sectionIndex)
                            | composer.changedInstance(gridState) | composer.changed(listState);
                    Object chipClick = composer.rememberedValue();
                    if (chipChanged || chipClick == empty) {
                        chipClick = new ScrollToSectionAction(gridItems, gridState, sectionIndex, listState, 2);
                        composer.storeRemembered(chipClick);
                    }
                    UiModifier chipModifier = androidx.compose.foundation.a_2.f(chipSize, false, null, (Function0) chipClick, 7);
                    MeasureRule chipPolicy = Boxes.measurePolicy(iconAlignment, false);
                    int chipHash = Effects.keyHash(composer);
                    LocalValueMap chipLocals = composer.currentLocals();
                    UiModifier chipMaterialized = Materializer.materialize(composer, chipModifier);
                    NodeFactory chipFactory = NodeOps.factory();
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(chipFactory);
                    } else {
                        composer.reuseNode();
                    }
                    Effects.applyUpdate(composer, chipPolicy, NodeOps.measurePolicySetter());
                    Effects.applyUpdate(composer, chipLocals, NodeOps.localsSetter());
                    NodeSetter chipHashSetter = NodeOps.keyHashSetter();
                    if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), chipHash)) {
                        ComposeHelpers.updateKeyHash(chipHash, composer, chipHash, chipHashSetter);
                    }
                    Effects.applyUpdate(composer, chipMaterialized, NodeOps.modifierSetter());
                    // Chip label is index × 10 with a prime suffix; section 2 shows "20′",
                    // matching the 600-second buckets.
                    String minuteLabel = TextFormat.withSuffix(sectionIndex.intValue() * 10, "′");
                    long labelColor = AppColors.secondaryText;
                    FontFamilyRef labelFamily = AppFonts.labelFamily;
                    Weight defaultWeight = Weight.DEFAULT;
                    Weight labelWeight = GraphicsKit.fontWeight();
                    TextLabel.draw(minuteLabel, null, labelColor, TextUnits.sp(11), labelWeight, labelFamily, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 1772928, 0, 130962);
                    composer.endChild();
                }
                composer.endGroup();
                composer.endChild();
                composer.endGroup();
            } else {
                composer.startGroup(-1475596937);
                composer.endGroup();
            }
            // Closes the grid box; the next close ends the column after the event overlay is added
            // inside it.
            composer.endChild();
            // Event overlay is animated in while the model has a current id, using the shared
            // numbers and the delete and selection holders.
            androidx.compose.animation.a_2.b(playerViewModel.getCurrentId() != null, null,
                    Transitions.enterBase().plus(Transitions.enterPart(13)), Transitions.exitBase().plus(Transitions.exitPart(13)), null,
                    ComposableLambdas.remember(507769597, new EventVisibilityContent(playerViewModel, captureSession, clipNumbers,
                    sessionRepository, pendingDeleteEvent, selectedEventId), composer), composer, 1600518);
            composer.endChild();
            // Top bar is a sibling of the column inside the content box, so it draws over the top
            // of the player at the inset-padded top.
            UiModifier topBarModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.f(InsetModifiers.insetPadding(androidx.compose.foundation.layout.c_2.e(root)),
                    topBarHeight), 12, 0.0F, 2);
            MeasureRule topBarPolicy = Boxes.measurePolicy(defaultAlignment, false);
            int topBarHash = Effects.keyHash(composer);
            LocalValueMap topBarLocals = composer.currentLocals();
            UiModifier topBarMaterialized = Materializer.materialize(composer, topBarModifier);
            NodeFactory topBarFactory = NodeOps.factory();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(topBarFactory);
            } else {
                composer.reuseNode();
            }
            Effects.applyUpdate(composer, topBarPolicy, NodeOps.measurePolicySetter());
            Effects.applyUpdate(composer, topBarLocals, NodeOps.localsSetter());
            NodeSetter topBarHashSetter = NodeOps.keyHashSetter();
            if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), topBarHash)) {
                ComposeHelpers.updateKeyHash(topBarHash, composer, topBarHash, topBarHashSetter);
            }
            Effects.applyUpdate(composer, topBarMaterialized, NodeOps.modifierSetter());
            UiModifier backShape = GraphicsKit.clip(androidx.compose.foundation.layout.c_2.l(boxScope.a(root, Alignments.backButtonAlignment), 44),
                    Shapes.buttonShape());
            int colorFlags = ColorValue.FLAGS;
            Function0 onReturn = this.onReturn;
            // Back button is a 44-size clipped box with a scrim at 0.28 alpha, and clicking it
            // calls the return callback.
            UiModifier backModifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.c(ColorValue.withAlpha(Palette.scrimBase(),
                    0.28F), backShape), false, null, onReturn, 7);
            MeasureRule backPolicy = Boxes.measurePolicy(iconAlignment, false);
            int backHash = Effects.keyHash(composer);
            LocalValueMap backLocals = composer.currentLocals();
            UiModifier backMaterialized = Materializer.materialize(composer, backModifier);
            NodeFactory backFactory = NodeOps.factory();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(backFactory);
            } else {
                composer.reuseNode();
            }
            Effects.applyUpdate(composer, backPolicy, NodeOps.measurePolicySetter());
            Effects.applyUpdate(composer, backLocals, NodeOps.localsSetter());
            NodeSetter backHashSetter = NodeOps.keyHashSetter();
            if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), backHash)) {
                ComposeHelpers.updateKeyHash(backHash, composer, backHash, backHashSetter);
            }
            Effects.applyUpdate(composer, backMaterialized, NodeOps.modifierSetter());
            IconView.draw(AppIcons.back(), "返回", null, Palette.iconTint(), composer, 3120, 4);
            composer.endChild();
            // Page counter appears only when the model has targets, showing the current index
            // against the target count.
            if (!playerViewModel.getTargets().isEmpty()) {
                composer.startGroup(-1982824593);
                UiModifier counterModifier = boxScope.a(root, Alignments.counterAlignment);
                MeasureRule counterPolicy = Boxes.measurePolicy(defaultAlignment, false);
                int counterHash = Effects.keyHash(composer);
                LocalValueMap counterLocals = composer.currentLocals();
                UiModifier counterMaterialized = Materializer.materialize(composer, counterModifier);
                NodeFactory counterFactory = NodeOps.factory();
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(counterFactory);
                } else {
                    composer.reuseNode();
                }
                Effects.applyUpdate(composer, counterPolicy, NodeOps.measurePolicySetter());
                Effects.applyUpdate(composer, counterLocals, NodeOps.localsSetter());
                NodeSetter counterHashSetter = NodeOps.keyHashSetter();
                if (composer.isInserting() || !ValueChecks.areSame(composer.rememberedValue(), counterHash)) {
                    ComposeHelpers.updateKeyHash(counterHash, composer, counterHash, counterHashSetter);
                }
                Effects.applyUpdate(composer, counterMaterialized, NodeOps.modifierSetter());
                ReelUi.pageIndicator(playerViewModel.indexState.intValue(), playerViewModel.getTargets().size(), false, composer, 0, 4);
                composer.endChild();
                composer.endGroup();
            } else {
                composer.startGroup(-1982650652);
                composer.endGroup();
            }
            // These two closes end the top bar and then the outer content box opened at the start
            // of the main path.
            composer.endChild();
            composer.endChild();
            // Edit dialog opens when expanded is set and the filtered list is non-empty; its close
            // action captures the expanded and name holders.
            if ((Boolean) expandedValue.getValue() && !list.isEmpty()) {
                composer.startGroup(180192376);
                boolean editStepChanged = composer.changedInstance(playerViewModel);
                Object editStep = composer.rememberedValue();
                if (editStepChanged || editStep == empty) {
                    editStep = new ReelStepAction(playerViewModel, 6);
                    composer.storeRemembered(editStep);
                }
                Function1 onStep = (Function1) editStep;
                boolean editWorkerChanged = composer.changedInstance(playerViewModel) | composer.changedInstance(sessionRepository);
                Object editWorker = composer.rememberedValue();
                if (editWorkerChanged || editWorker == empty) {
                    editWorker = new ReelStepAction(playerViewModel, sessionRepository, 0);
                    composer.storeRemembered(editWorker);
                }
                Function1 onClip = (Function1) editWorker;
                boolean closeEditChanged = composer.changedInstance(playerViewModel);
                Object closeEdit = composer.rememberedValue();
                if (closeEditChanged || closeEdit == empty) {
                    closeEdit = new StateUpdateAction(playerViewModel, expandedValue, nameState, 8);
                    composer.storeRemembered(closeEdit);
                }
                ReelUi.reelDialog(playerViewModel, captureSession, sessionRepository, onStep, onClip, (Function0) closeEdit, composer, 0);
                composer.endGroup();
            } else {
                composer.startGroup(180553712);
                composer.endGroup();
            }
            // Selected id is resolved against all makes by linear search; no match, or a null id,
            // leaves the selected event null.
            String selectedId = (String) selectedEventId.getValue();
            ShotEvent selectedEvent;
            if (selectedId != null) {
                Iterator<ShotEvent> eventIterator = captureSession.getMakeEvents().iterator();
                while (true) {
                    if (!eventIterator.hasNext()) {
                        selectedEvent = null;
                        break;
                    }
                    selectedEvent = eventIterator.next();
                    if (ValueChecks.areSame(selectedEvent.getId(), selectedId)) {
                        break;
                    }
                }
            } else {
                selectedEvent = null;
            }
            // A stale id with no matching make starts an effect built on the selected-id holder;
            // keying it on the unit value means it starts once while this branch stays composed.
            if ((String) selectedEventId.getValue() != null && selectedEvent == null) {
                composer.startGroup(180716555);
                Object clearEffect = composer.rememberedValue();
                if (clearEffect == empty) {
                    clearEffect = new ExportMessage(selectedEventId, null, 2);
                    composer.storeRemembered(clearEffect);
                }
                Effects.effectWithKey(composer, unit, (Function2) clearEffect);
                composer.endGroup();
            } else {
                composer.startGroup(180782864);
                composer.endGroup();
            }
            // Bottom sheet for the resolved make; its dismiss action is built on the selected-id
            // holder, and the content gets the file, trim and delete holders.
            if (selectedEvent != null) {
                composer.startGroup(180845174);
                SheetStateHolder sheetState = BottomSheet.rememberState(6, 2, composer);
                Object dismissSheet = composer.rememberedValue();
                if (dismissSheet == empty) {
                    dismissSheet = new ResetStateAction(selectedEventId, 14);
                    composer.storeRemembered(dismissSheet);
                }
                Function0 onDismissSheet = (Function0) dismissSheet;
                long sheetColor = AppColors.sheetBackground;
                MutableValue trimState = this.trimState;
                BottomSheet.show(onDismissSheet, null, sheetState, 0.0F, null, sheetColor, 0L, 0.0F, 0L, null, null, null,
                        ComposableLambdas.remember(1368162019, new ShotEventBottomSheet(captureSession, selectedEvent, clipNumbers,
                        sessionRepository, playerViewModel, selectedCategory, gridState, videoFile, trimState, selectedEventId, nameState,
                        pendingDeleteEvent), composer), composer, 196614);
                composer.endGroup();
            } else {
                composer.startGroup(181731216);
                composer.endGroup();
            }
            // Delete confirmation shows only while a pending make is set; cancel and dismiss are
            // remembered once, while the delete action is rebuilt when session, model, repository,
            // category or the pending make changes.
            ShotEvent pendingEvent = (ShotEvent) pendingDeleteEvent.getValue();
            if (pendingEvent == null) {
                composer.startGroup(181775886);
                composer.endGroup();
            } else {
                composer.startGroup(181775887);
                Object cancelDelete = composer.rememberedValue();
                if (cancelDelete == empty) {
                    cancelDelete = new ResetStateAction(pendingDeleteEvent, 8);
                    composer.storeRemembered(cancelDelete);
                }
                Function0 onCancelDelete = (Function0) cancelDelete;
                boolean deleteChanged = composer.changedInstance(captureSession) | composer.changedInstance(playerViewModel)
                        | composer.changedInstance(sessionRepository) | composer.changed(selectedCategory) | composer.changed(pendingEvent);
                Object delete = composer.rememberedValue();
                if (deleteChanged || delete == empty) {
                    delete = new app.capture2.SessionEventAction(selectedEventId, pendingDeleteEvent, selectedCategory, playerViewModel, captureSession,
                            sessionRepository, pendingEvent);
                    composer.storeRemembered(delete);
                }
                Function0 onDelete = (Function0) delete;
                Object dismissDelete = composer.rememberedValue();
                if (dismissDelete == empty) {
                    dismissDelete = new ResetStateAction(pendingDeleteEvent, 9);
                    composer.storeRemembered(dismissDelete);
                }
                ScreensKt.ConfirmDialog(onCancelDelete, "删除这个进球切片？", "删除后无法恢复，导出合集时也不会再包含这段。",
                        "删除", onDelete, null, "取消", (Function0) dismissDelete, composer, 14159286, 32);
                composer.endGroup();
            }
            // Player sheet dialog is driven by its holder; the export target is a cache file named
            // "highlight-" plus the video name, so "s1.mp4" becomes "highlight-s1.mp4".
            boolean sheetVisible = (Boolean) showPlayerSheet.getValue();
            MutableValue exportMessage = this.exportMessage;
            if (sheetVisible) {
                composer.startGroup(182367646);
                String playerId = filter.getPlayerId();
                Object closeSheet = composer.rememberedValue();
                if (closeSheet == empty) {
                    closeSheet = new ResetStateAction(showPlayerSheet, 10);
                    composer.storeRemembered(closeSheet);
                }
                Function0 onCloseSheet = (Function0) closeSheet;
                ObservedState isPlaying = this.isPlaying;
                ObservedState isMuted = this.isMuted;
                DialogView.show(onCloseSheet,
                        ComposableLambdas.remember(-1125402497, new highlights.ExportOptionsColumn(captureSession, playerId, gridState, context,
                        new File(context.getCacheDir(), "highlight-" + videoFile.getName()), isPlaying, isMuted, showPlayerSheet, selectedIndexState, exportMessage), composer),
                        null, ComposableLambdas.remember(-1811170115, new DismissButtonContent(showPlayerSheet, 2), composer),
                        DialogSlots.playerSheetIcon,
                        ComposableLambdas.remember(1455145754, new TextSectionContent(playerId, 1), composer), null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
                composer.endGroup();
            } else {
                composer.startGroup(185367888);
                composer.endGroup();
            }
            // Any non-null message opens a one-button dialog whose dismiss and confirm actions are
            // each remembered once over the message holder.
            String message = (String) exportMessage.getValue();
            if (message == null) {
                composer.startGroup(185404312);
                composer.endGroup();
            } else {
                composer.startGroup(185404313);
                Object dismissMessage = composer.rememberedValue();
                if (dismissMessage == empty) {
                    dismissMessage = new ResetStateAction(exportMessage, 11);
                    composer.storeRemembered(dismissMessage);
                }
                Function0 onDismissMessage = (Function0) dismissMessage;
                Object confirmMessage = composer.rememberedValue();
                if (confirmMessage == empty) {
                    confirmMessage = new ResetStateAction(exportMessage, 12);
                    composer.storeRemembered(confirmMessage);
                }
                ScreensKt.ConfirmDialog(onDismissMessage, "导出", message, "好", (Function0) confirmMessage, ButtonRole.Dismiss, null, null,
                        composer, 1797174, 128);
                composer.endGroup();
            }
            // Export dialog branch returns right after closing its group, which matches the plain
            // return below since both follow the same final group layout.
            if ((Boolean) showExportDialog.getValue()) {
                composer.startGroup(185839398);
                Object closeExport = composer.rememberedValue();
                if (closeExport == empty) {
                    closeExport = new ResetStateAction(showExportDialog, 13);
                    composer.storeRemembered(closeExport);
                }
                DialogView.show((Function0) closeExport,
                        ComposableLambdas.remember(-2126458368, new SessionScreenLambda(sessionRepository, selectedCategory, playerViewModel,
                        highlightSelection, nameState, showExportDialog), composer),
                        null, ComposableLambdas.remember(1482741310, new DismissButtonContent(showExportDialog, 3), composer),
                        DialogSlots.exportDialogIcon,
                        ComposableLambdas.remember(454089883, new ScreenContentLambda(captureSession, sessionRepository, highlightSelection, 3),
                        composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
                composer.endGroup();
                return unit;
            }
            composer.startGroup(187325104);
            composer.endGroup();
            return unit;
        }
        // Skipping tells the composer to keep the previous output of this whole body unchanged.
        composer.skipGroup();
        return unit;
    }
}
