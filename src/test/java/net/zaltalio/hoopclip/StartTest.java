/*
 * Drives MainActivity through its unmerged Compose semantics tree instead of its views. nodes runs
 * the main looper, lays the Compose root out, and gathers every node of the activity and then of
 * each dialog still showing. screenText and click build on that list, and other tests in this
 * package call them. The three tests cover accepting the consent, refusing it, and the startup
 * recovery of sessions left in the recording state.
 */
package net.zaltalio.hoopclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.analysis.AnalysisForegroundService;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.SessionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1 and J2: MainActivity started as the launcher starts it, on HoopClipApp's own repositories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Every node of the activity's compose content (unmerged), then of the dialogs showing, after
     * the main looper and a layout pass have run.
     */
    public static List<SemanticsNode> nodes(MainActivity activity) {
        // Runs queued main-thread work first, so the composition reflects the latest state before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the content view's first child to be a ViewGroup whose own first child is the
        // Compose root; any other shape fails here with a ClassCastException.
        ViewRootForTest root = (ViewRootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Nothing draws under Robolectric, so what only invalidates (a lazy list's items) is laid out here,
        // as compose-ui-test's waitForIdle does.
        root.measureAndLayoutForTest();
        // Idles again, because the layout pass can post further tasks that change the tree.
        shadowOf(Looper.getMainLooper()).idle();
        List<SemanticsNode> into = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), into);
        // Dialog nodes follow the activity's nodes in the list, and only dialogs still showing are
        // read.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), into);
        }
        return into;
    }

    /**
     * Walks the view tree depth first and stops at each Compose root, reading that root's
     * semantics in place of its child views.
     */
    public static void collect(View view, List<SemanticsNode> into) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), into);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Pre-order: each node is added before its children, which gives the order screenText returns.
     */
    public static void collect(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, into);
    }

    /**
     * Reads only the Text property, so a node labelled only by a content description yields
     * nothing and can't be matched by click.
     */
    private static List<String> texts(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) texts.add(text.getText());
        }
        return texts;
    }

    /** The text on screen, in layout order. */
    public static List<String> screenText(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) texts.addAll(texts(node));
        return texts;
    }

    /** Clicks the clickable node that holds the label. */
    public static void click(MainActivity activity, String label) {
        // Nodes come in pre-order, so the first clickable node whose subtree holds the label wins,
        // and a clickable container is picked over a clickable child inside it.
        for (SemanticsNode node : nodes(activity)) {
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) continue;
            List<SemanticsNode> inside = new ArrayList<>();
            collect(node, inside);
            for (SemanticsNode n : inside) {
                // Needs an exact match with one whole text entry; part of a longer text doesn't
                // match.
                if (texts(n).contains(label)) {
                    Function0 action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
                    action.invoke();
                    // Idles so the click's state change and any navigation are composed before the
                    // caller reads the screen.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // The message lists the whole screen text, to show what was there instead.
        throw new AssertionError("nothing clickable shows " + label + " in " + screenText(activity));
    }

    @Test
    public void firstRunShowsTheConsentAndAcceptingLeadsHomeWithItsFourTabs() {
        // setup() takes the activity through creation and resume; this run starts with no consent
        // stored, so the consent page shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> consent = screenText(activity);
        assertTrue(consent.toString(), consent.contains("欢迎使用我要灌篮"));
        // The home tabs must not be composed while the consent is pending.
        assertFalse(consent.contains("集锦"));

        click(activity, "同意并继续");

        List<String> home = screenText(activity);
        assertTrue(home.toString(), home.containsAll(List.of("比赛", "集锦", "训练", "我的")));
        assertFalse(home.contains("欢迎使用我要灌篮"));
        HoopClipApp app = (HoopClipApp) activity.getApplication();
        // The acceptance has to be stored in the app's preferences, not just reflected on screen.
        assertTrue(app.appPreferences.getHasAcceptedLegal().getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusingTheConsentFinishesTheActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Refusing must finish the activity and leave the stored consent false.
        click(activity, "不同意");
        assertTrue(activity.isFinishing());
        HoopClipApp app = (HoopClipApp) activity.getApplication();
        assertFalse(app.appPreferences.getHasAcceptedLegal().getValue());
    }

    @Test
    public void startupRecoversSessionsLeftRecording() throws IOException {
        HoopClipApp app = (HoopClipApp) RuntimeEnvironment.getApplication();
        // Consent is stored before launch, so the activity starts past the consent page, where the
        // recovery message is read.
        app.appPreferences.setHasAcceptedLegal(true);
        // Two sessions left recording by an earlier run that ended: one whose video was written,
        // one whose video is gone.
        CaptureSession written = app.sessionRepository.startRecording();
        // Gives the first session a non-empty video file; the second session gets no file at all.
        Files.write(app.sessionRepository.videoFile(written).toPath(), new byte[4096]);
        CaptureSession lost = app.sessionRepository.startRecording();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The message counts both sessions, the one with a video and the one without.
        assertTrue(screenText(activity).toString(), screenText(activity).contains("已恢复 2 场未完成的录像。"));
        // The one with its video is no longer recording, and its analysis is queued again: the
        // analysis service is started.
        assertNotEquals(SessionStatus.RECORDING, app.sessionRepository.session(written.getId()).getStatus());
        // Robolectric records the intents of services started on the application; the first one
        // must be for the analysis service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AnalysisForegroundService.class.getName(), started.getComponent().getClassName());
        CaptureSession missing = app.sessionRepository.session(lost.getId());
        // A session whose video is gone is marked failed, with the lost-file reason shown to the
        // user.
        assertEquals(SessionStatus.FAILED, missing.getStatus());
        assertEquals("录像文件丢失。", missing.getFailureReason());
    }
}
