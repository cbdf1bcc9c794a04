/*
 * Renders the reel's fullscreen dialog and its inline player box into ComposeViews and drives them
 * through semantics click actions and raw touch events. Dialog content is read from the latest
 * dialog's decor view through dialogNodes, and inline content from the view field through
 * viewNodes. Both drain the main looper before collecting nodes. label joins a node's text and
 * content description. clickIn then climbs from the node whose label matches to its nearest node
 * with a click action, so an icon's description or a chip's text reaches the button around it. The
 * callbacks given to the UI record into local arrays or lists that each test asserts on.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.platform.ComposeView;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;
import app.media.session.ComposableLambda;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.SessionStatus;

import net.zaltalio.hoopclip.StartTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import playback.PlayerSyncEffect;

/**
 * J7 fullscreen: the reel's dialog (ReelUi.reelDialog) shows the tree's fullscreen reel
 * (SessionScreenContent mode 0): the clip chip "第 1 个 · 选球" opens the clip picker in its place, and
 * the exit button closes the dialog through the caller's onClose; a swipe steps the reel once (ChannelCollector).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReelFullscreenTest {

    private static List<SemanticsNode> dialogNodes() {
        // Runs pending main-looper work so the dialog's latest composition is in place before
        // reading it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once when no dialog has been shown or the latest one is closed.
        assertTrue(dialog != null && dialog.isShowing());
        List<SemanticsNode> into = new ArrayList<>();
        // Reads the dialog's own window, not the activity's view, because the reel renders there.
        StartTest.collect(dialog.getWindow().getDecorView(), into);
        return into;
    }

    private static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
        // Returns null when the node lacks the key, so callers check for null instead of handling
        // a missing property.
        return node.getConfig().contains(key) ? node.getConfig().get(key) : null;
    }

    /**
     * Text first, then content descriptions, all concatenated. A node with only the description
     * "退出全屏" is labelled just that, and a node with neither gets an empty label.
     */
    private static String label(SemanticsNode node) {
        StringBuilder s = new StringBuilder();
        List<AnnotatedString> texts = get(node, SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) s.append(t.getText());
        List<String> descriptions = get(node, SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null) for (String d : descriptions) s.append(d);
        return s.toString();
    }

    private static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (SemanticsNode node : dialogNodes()) labels.add(label(node));
        return labels;
    }

    /** Clicks the nearest clickable at or above the node that shows the label. */
    private static void click(String text) {
        clickIn(dialogNodes(), text);
    }

    @Test
    public void theClipChipOpensThePickerAndTheExitButtonCloses() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlayerViewModel reel = new PlayerViewModel(activity);
        // Segments are given in milliseconds: 1000–3000 and 5000–8500.
        new PlayerSyncEffect(reel, new File(activity.getFilesDir(), "s.mp4"),
                Arrays.asList(new Segment(1000L, 3000L, "a"), new Segment(5000L, 8500L, "b")),
                HighlightFilter.All.INSTANCE, activity, null).invoke(null, null);
        // A READY session named "s.mp4" with empty lists. The same fixture is used in the swipe
        // test.
        CaptureSession session = new CaptureSession("s1", 0L, SessionStatus.READY, "s.mp4", 10.0, 0f, 0f, 1f, 1f,
                new ArrayList<>(), new ArrayList<>(), null, 1.0, 1.0, 0);
        SessionRepository repo = new SessionRepository(activity, new AppPreferences(activity));
        // A one-element array lets the lambda record the close, since captured locals must be
        // effectively final.
        boolean[] closed = {false};
        Function0 onClose = () -> { closed[0] = true; return Unit.INSTANCE; };
        Function1 ignore = x -> Unit.INSTANCE;
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-1, (Function2) (c, changed) -> {
            ReelUi.reelDialog(reel, session, repo, ignore, ignore, onClose, (e2.s_2) c, 0);
            return Unit.INSTANCE;
        }, true));

        // Labels are matched whole, so this finds only the chip.
        assertTrue(labels().contains("第 1 个 · 选球"));
        // "选球" alone would be the picker's label, so its absence shows the picker is not yet open.
        assertFalse(labels().contains("选球"));

        // The chip's text node has its click action on a node above it, which clickIn finds by
        // walking up the parent chain.
        click("第 1 个 · 选球");
        List<String> picker = labels();
        assertTrue(picker.contains("选球"));
        // The picker takes the chip's place rather than appearing beside it.
        assertFalse(picker.contains("第 1 个 · 选球"));

        click("退出全屏");
        // The exit button reaches the caller's onClose callback.
        assertTrue(closed[0]);
    }

    @Test
    public void aSwipeToTheLeftStepsToTheNextClip() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlayerViewModel reel = new PlayerViewModel(activity);
        CaptureSession session = new CaptureSession("s1", 0L, SessionStatus.READY, "s.mp4", 10.0, 0f, 0f, 1f, 1f,
                new ArrayList<>(), new ArrayList<>(), null, 1.0, 1.0, 0);
        SessionRepository repo = new SessionRepository(activity, new AppPreferences(activity));
        List<Object> steps = new ArrayList<>();
        Function1 onStep = x -> { steps.add(x); return Unit.INSTANCE; };
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-1, (Function2) (c, changed) -> {
            ReelUi.reelDialog(reel, session, repo, x -> Unit.INSTANCE, onStep, () -> Unit.INSTANCE, (e2.s_2) c, 0);
            return Unit.INSTANCE;
        }, true));
        // Lets the dialog compose and lay out so its decor view has a real size before the touch
        // coordinates are computed from it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The gesture runs at mid-height, starting at 90% of the width.
        float y = root.getHeight() / 2f;
        float x = root.getWidth() * 0.9f;
        // Each move goes 8% of the width further left. With a 400-px width the finger starts at
        // 360 and steps 32 px, ending at 40 after ten moves.
        float dx = root.getWidth() * 0.08f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, then the release at 176 ms, 16 ms after the last move at 160 ms.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x - dx * i, y, 0));
        }
        // The release is at the same x as the last move, so it adds no distance.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x - dx * 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // One swipe yields exactly one step callback, with the value 1, not one per move event.
        assertEquals(Arrays.asList(1), steps);
    }

    /** The reel's player box (ReelUi.reelPlayer, HighlightPreviewContent): its bars open fullscreen, a tap hides them. */
    @Test
    public void thePlayerBoxsBarsOpenFullscreenAndATapHidesThem() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlayerViewModel reel = new PlayerViewModel(activity);
        // Counts calls so the assertion can tell a single call from several.
        int[] fullscreen = {0};
        Function0 onFullscreen = () -> { fullscreen[0]++; return Unit.INSTANCE; };
        // Assigned to the field because viewNodes and viewLabels read the view from there.
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent(new ComposableLambda(-1, (Function2) (c, changed) -> {
            ReelUi.reelPlayer(reel, new File(activity.getFilesDir(), "s.mp4"), true, 0f, 0f, x -> Unit.INSTANCE, onFullscreen,
                    q2.n_2.a, (e2.s_2) c, 0);
            return Unit.INSTANCE;
        }, true));

        // The bar's fullscreen button is found by its label, so the bars are showing at first.
        assertTrue(viewLabels().contains("横屏全屏"));
        clickIn(viewNodes(), "横屏全屏");
        // One click leads to exactly one onFullscreen call.
        assertEquals(1, fullscreen[0]);

        // The full-size tap layer is the first clickable without a label of its own.
        for (SemanticsNode node : viewNodes()) {
            AccessibilityAction action = get(node, SemanticsActions.INSTANCE.getOnClick());
            // Bar buttons carry labels, so a clickable with an empty label and no children is
            // taken as the full-size tap layer. If no such node exists, nothing is tapped and the
            // final assertion fails.
            if (action != null && label(node).isEmpty() && node.getChildren().isEmpty()) {
                assertTrue((Boolean) ((Function0) action.getAction()).invoke());
                break;
            }
        }
        // Advances fake time one second so delayed work posted to the main looper has run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(viewLabels().contains("横屏全屏"));
    }

    /**
     * Only the player-box test assigns this field. The dialog tests read the dialog's window
     * instead.
     */
    private ComposeView view;

    private List<SemanticsNode> viewNodes() {
        shadowOf(Looper.getMainLooper()).idle();
        List<SemanticsNode> into = new ArrayList<>();
        StartTest.collect(view, into);
        return into;
    }

    private List<String> viewLabels() {
        List<String> labels = new ArrayList<>();
        for (SemanticsNode node : viewNodes()) labels.add(label(node));
        return labels;
    }

    private static void clickIn(List<SemanticsNode> nodes, String text) {
        for (SemanticsNode node : nodes) {
            // Matches whole labels only, so "选球" does not match the longer chip label.
            if (!label(node).equals(text)) continue;
            // Starts at the labelled node itself and climbs its parents. A matching node with no
            // clickable ancestor is passed over and the search continues with later nodes.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction action = get(n, SemanticsActions.INSTANCE.getOnClick());
                if (action != null) {
                    // The click action must report that it handled the click.
                    assertTrue((Boolean) ((Function0) action.getAction()).invoke());
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable shows " + text);
    }
}
