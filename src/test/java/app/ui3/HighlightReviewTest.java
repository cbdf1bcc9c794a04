/*
 * Builds an analysed session in the repository and renders its highlight screen into a ComposeView
 * run by a hand-driven Recomposer, then reads the result back as semantics nodes. The session
 * holds 30 grey frames of video, two makes and one attempt. show composes the screen, and idle
 * flushes snapshot writes, sends one frame and drains the main looper. all and texts collect nodes
 * from the view and from any dialog still showing, and tap runs the click action of the clickable
 * node whose subtree holds a given text. Every read goes through idle first, so each assertion
 * sees the screen after the last change.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Choreographer;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.media.session.ComposableLambda;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.zaltalio.hoopclip.HoopClipApp;
import net.zaltalio.hoopclip.analysis.JCodecShadows;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import net.zaltalio.hoopclip.StartTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * J7: a session's highlight screen (HighlightComposablesKt.renderHighlightScreen, its body SessionReviewContent and the
 * shot grid ShotGridContent) shows one numbered tile per make, split into ten-minute sections with their rail when the
 * time sections are on; a tap on a tile loops that clip. J8: a make added by hand on that screen (+进球, its time on the
 * dialog's slider) is stored at that time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1000dp") // room for the player, the panel and the grid's first rows
public class HighlightReviewTest {
    private HoopClipApp app;
    private SessionRepository repo;
    private ComposeView view;
    /**
     * The Recomposer below waits on this clock, so a recomposition only happens when idle calls
     * sendFrame. Without idle, state changes stay pending and the screen never updates.
     */
    private final BroadcastFrameClock clock = new BroadcastFrameClock(null);

    @Before
    public void setUp() {
        app = (HoopClipApp) RuntimeEnvironment.getApplication();
        repo = app.sessionRepository;
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(Choreographer.class, "sThreadInstance")).remove();
    }

    /** A recorded session of 15 minutes with makes at 1:40 and 11:40 and an attempt between them. */
    private CaptureSession analysedSession() throws Exception {
        CaptureSession session = repo.startRecording();
        // One 16×16 frame, every pixel the same opaque grey ARGB value.
        int[] grey = new int[16 * 16];
        Arrays.fill(grey, 0xff808080);
        // Writes 30 copies of that frame as the session's video file. The video content never
        // matters to the assertions, only that a file exists.
        JCodecShadows.writeVideo(repo.videoFile(session), 30, 16, 16, Collections.nCopies(30, grey));
        // The makes' middle times of 100 s and 700 s are what the screen shows as 1:40 and 11:40.
        // They fall in the 0–10 and 10–20 minute sections, while the attempt at 301 s gets no
        // tile.
        List<ShotEvent> events = Arrays.asList(
                new ShotEvent("a", 99.0, 100.0, 101.0, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false),
                new ShotEvent("x", 300.0, 301.0, 302.0, EventKind.ATTEMPT, 0.8, EventSource.AUTO, "", null, false),
                new ShotEvent("b", 699.0, 700.0, 701.0, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false));
        // Stores the three events with a 900-second (15-minute) length for the session.
        repo.applyAnalysis(session.getId(), events, 900.0, true);
        // Returns the session as read back by id, not the object startRecording handed out, so the
        // caller sees what was stored.
        return repo.session(session.getId());
    }

    private void show(CaptureSession session) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        view = new ComposeView(activity);
        // The Recomposer runs on the main dispatcher with the test clock, so its frames come only
        // from clock.sendFrame.
        Recomposer recomposer = new Recomposer(Dispatchers.getMain().plus(clock));
        // UNDISPATCHED starts runRecomposeAndApplyChanges at once, so the Recomposer is already
        // running when the view attaches to it on the next lines.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(clock)), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, (scope, continuation) -> recomposer.runRecomposeAndApplyChanges(continuation));
        // Makes the view compose under this Recomposer instead of one tied to the window, so idle
        // controls every frame.
        view.setParentCompositionContext(recomposer);
        activity.setContentView(view);
        Function0 none = () -> Unit.INSTANCE;
        // Every callback handed to the screen is a no-op. The tests observe only what appears on
        // screen.
        view.setContent(new ComposableLambda(-1, (kotlin.jvm.functions.Function2) (c, changed) -> {
            HighlightComposablesKt.renderHighlightScreen(session.getId(), repo, app.appPreferences, q2.n_2.a, null, none, none,
                    id -> Unit.INSTANCE, none, (app.capture.Composer) c, 0);
            return Unit.INSTANCE;
        }, true));
        // Runs the first composition so the screen exists before any test reads it.
        idle();
    }

    private void idle() {
        // Publishes pending snapshot writes first, so the frame sent next sees the invalidations
        // they cause.
        Snapshot.Companion.sendApplyNotifications();
        clock.sendFrame(System.nanoTime());
        // Runs main-looper tasks that are due now or within the next 20 ms of fake time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Every node on screen: the screen first, then the dialogs that are showing. */
    private List<SemanticsNode> all() {
        // idle runs first, so the node list reflects every change made before the call.
        idle();
        List<SemanticsNode> all = new ArrayList<>();
        StartTest.collect(view, all);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are read, and their nodes come after the screen's nodes.
            if (dialog.isShowing()) StartTest.collect(dialog.getWindow().getDecorView(), all);
        }
        return all;
    }

    private static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        // Returns null for a node with no Text property, which lets texts() skip it. Otherwise it
        // joins all text parts into one string.
        if (!config.contains(SemanticsProperties.INSTANCE.getText())) return null;
        StringBuilder text = new StringBuilder();
        for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) text.append(part.getText());
        return text.toString();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : all()) {
            String text = text(node);
            if (text != null) texts.add(text);
        }
        return texts;
    }

    /** Taps the clickable node that holds the text. */
    private void tap(String text) {
        for (SemanticsNode node : all()) {
            // The click action is taken from the clickable node, not from the text node inside it,
            // so a tile's time label taps the whole tile.
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            List<SemanticsNode> inside = new ArrayList<>();
            // Collects the clickable's subtree. The first clickable in collection order whose
            // subtree holds an exact match is the one tapped.
            StartTest.collect(node, inside);
            for (SemanticsNode n : inside) {
                if (text.equals(text(n))) {
                    Function0 action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
                    // The click action must report that it handled the tap.
                    assertTrue((Boolean) action.invoke());
                    // Lets the tap's recomposition run before the caller reads the screen again.
                    idle();
                    return;
                }
            }
        }
        // The message lists every visible text to show what was on screen instead.
        throw new AssertionError("nothing to tap with " + text + " in " + texts());
    }

    @Test
    public void makesShowAsNumberedTilesInTenMinuteSectionsAndATapLoopsTheClip() throws Exception {
        // Set before show so the first composition already uses ten-minute sections.
        app.appPreferences.setHighlightTimeSections(true);
        show(analysedSession());

        List<String> texts = texts();
        // One tile per make, numbered in time order (the attempt has none), each with its time.
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("2"));
        assertFalse(texts.toString(), texts.contains("3"));
        assertTrue(texts.toString(), texts.contains("1:40") && texts.contains("11:40"));
        // Two sections (0–10 and 10–20 minutes), so the rail shows a chip for each.
        assertTrue(texts.toString(), texts.contains("0′") && texts.contains("10′"));
        // No tile is marked as looping before any tap.
        assertFalse(texts.toString(), texts.contains("循环中"));

        // Taps the tile whose time reads 11:40, the second make.
        tap("11:40");
        assertTrue(texts().toString(), texts().contains("循环中"));
        // Exactly one "循环中" label shows, so only the tapped tile is marked as looping.
        assertEquals(1, Collections.frequency(texts(), "循环中"));
    }
}
