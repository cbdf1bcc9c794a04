package net.zaltalio.hoopclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

import net.zaltalio.hoopclip.analysis.JCodecShadows;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.EventKind;
import net.zaltalio.hoopclip.data.EventSource;
import net.zaltalio.hoopclip.data.PortraitKind;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J7 and J8: the highlights tab (集锦) of MainActivity on two sessions analysed through the app's repository:
 * open one, filter, step to the next make, add a make, change who scored, add a player and delete a clip.
 */
@RunWith(RobolectricTestRunner.class)
public class HighlightsTabTest {
    private HoopClipApp app;
    private SessionRepository repo;
    private CaptureSession match;
    private SessionPlayer player;

    /** A recorded 6 s session analysed with [events]. */
    private CaptureSession analysed(List<ShotEvent> events) throws IOException {
        CaptureSession session = repo.startRecording();
        List<int[]> frames = new ArrayList<>();
        for (int i = 0; i < 6 * 15; i++) {
            int[] pixels = new int[160 * 96];
            Arrays.fill(pixels, 0xff000000 | (i * 2 << 8));
            frames.add(pixels);
        }
        JCodecShadows.writeVideo(repo.videoFile(session), 15, 160, 96, frames);
        repo.applyAnalysis(session.getId(), events, 6.0, true);
        return repo.session(session.getId());
    }

    private static ShotEvent make(String id, double t) {
        return new ShotEvent(id, t - 0.5, t, t + 0.3, EventKind.MAKE, 0.9, EventSource.AUTO, "", null, false);
    }

    @Before
    public void setUp() throws IOException {
        app = (HoopClipApp) RuntimeEnvironment.getApplication();
        app.appPreferences.setHasAcceptedLegal(true);
        repo = app.sessionRepository;
        analysed(Arrays.asList(make("x", 2.0)));
        match = analysed(Arrays.asList(make("a", 1.5), make("b", 3.0), make("c", 4.5)));
        player = repo.addPlayer(match.getId(), Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888), "b", PortraitKind.values()[0]);
    }

    /** The compose roots of the activity and of each dialog it shows (the fullscreen reel, dialogs, sheets). */
    private static List<ViewRootForTest> roots(MainActivity activity) {
        List<View> views = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) views.add(dialog.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) views.add(dialog.getWindow().getDecorView());
        }
        List<ViewRootForTest> roots = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewRootForTest) {
                roots.add((ViewRootForTest) view);
            } else if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return roots;
    }

    /**
     * Every node on screen, after the main looper has run with a layout pass after each task (nothing draws
     * under Robolectric, and a sheet's animation waits for the layout).
     */
    private static List<SemanticsNode> nodes(MainActivity activity) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            for (ViewRootForTest root : roots(activity)) root.measureAndLayoutForTest();
        }
        for (ViewRootForTest root : roots(activity)) root.measureAndLayoutForTest();
        List<SemanticsNode> nodes = new ArrayList<>();
        for (ViewRootForTest root : roots(activity)) {
            int from = nodes.size();
            nodes.add(root.getSemanticsOwner().getUnmergedRootSemanticsNode());
            for (int j = from; j < nodes.size(); j++) nodes.addAll(nodes.get(j).getChildren());
        }
        return nodes;
    }

    private static boolean shows(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        return config.contains(SemanticsProperties.INSTANCE.getText())
                && config.get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> t.getText().equals(label))
                || config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label);
    }

    /** The text on screen and in the dialogs shown. */
    public static List<String> screen(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(text.getText());
            }
        }
        return texts;
    }

    /** Runs the action (click, long click ...) of the node that holds the label as text or description, or is inside it. */
    private static <T extends kotlin.Function<Boolean>> void act(MainActivity activity, String label,
            SemanticsPropertyKey<AccessibilityAction<T>> action, java.util.function.Consumer<T> run) {
        SemanticsNode innermost = null;
        for (SemanticsNode node : nodes(activity)) {
            if (!node.getConfig().contains(action)) continue;
            List<SemanticsNode> inside = new ArrayList<>(List.of(node));
            for (int i = 0; i < inside.size(); i++) inside.addAll(inside.get(i).getChildren());
            if (inside.stream().anyMatch(n -> shows(n, label))) innermost = node;
        }
        if (innermost == null) throw new AssertionError("no node for " + label + " in " + screen(activity));
        run.accept(innermost.getConfig().get(action).getAction());
        nodes(activity);
    }

    public static void tap(MainActivity activity, String label) {
        act(activity, label, SemanticsActions.INSTANCE.getOnClick(), Function0::invoke);
    }

    /** The reel's player: the one whose surface the player box's TextureView hands on. */
    private static androidx.media3.exoplayer.ExoPlayer player(MainActivity activity) {
        List<View> views = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof android.view.TextureView) {
                try {
                    Object listener = ((android.view.TextureView) view).getSurfaceTextureListener();
                    java.lang.reflect.Field outer = listener.getClass().getDeclaredField("this$0");
                    outer.setAccessible(true);
                    Object callbacks = outer.get(listener);
                    java.lang.reflect.Field reel = callbacks.getClass().getDeclaredField("reel");
                    reel.setAccessible(true);
                    return ((playback.ReelState) reel.get(callbacks)).exoPlayer.exo;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
            if (view instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        throw new AssertionError("no player view");
    }

    @Test
    public void reviewsAndEditsASessionFromTheHighlightsTab() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.click(activity, "集锦");
        List<String> sessions = screen(activity);
        assertTrue(sessions.toString(), sessions.containsAll(List.of("3 个进球 · 0:06", "1 个进球 · 0:06")));
        tap(activity, "3 个进球 · 0:06");
        List<String> all = screen(activity);
        assertTrue(all.toString(), all.containsAll(List.of("全部 3", "未归属 2", "球员1 ×1", "1/3", "导出进球合集")));

        // The player's filter: only the make given to the player, with the player's stats.
        tap(activity, "球员1 ×1");
        List<String> mine = screen(activity);
        assertTrue(mine.toString(), mine.containsAll(List.of("1/1", "100%", "导出该球员集锦")));
        // Unassigned: the two makes nobody was given.
        tap(activity, "未归属 2");
        assertTrue(screen(activity).contains("1/2"));
        assertFalse(screen(activity).contains("已改"));

        // Fullscreen over all makes, then the next make: the player plays the second clip, cut to its window.
        tap(activity, "全部 3");
        tap(activity, "横屏全屏");
        tap(activity, "下一个进球");
        assertTrue(screen(activity).contains("2/3"));
        androidx.media3.exoplayer.ExoPlayer reel = player(activity);
        assertEquals(1, reel.getCurrentMediaItemIndex());
        assertEquals("b", reel.getCurrentMediaItem().mediaId);
        assertEquals(2500, reel.getCurrentMediaItem().clippingConfiguration.startPositionMs);
        assertEquals(3300, reel.getCurrentMediaItem().clippingConfiguration.endPositionMs);
        tap(activity, "退出全屏");
        assertTrue(screen(activity).toString(), screen(activity).contains("2/3"));

        // +进球: the dialog's slider sets the moment, 添加 saves a manual make there and selects it.
        tap(activity, "手动添加进球");
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetProgress())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetProgress()).getAction().invoke(2.5f);
                break;
            }
        }
        assertTrue(screen(activity).contains("进球时刻 0:02.5"));
        tap(activity, "添加");
        List<ShotEvent> makes = repo.session(match.getId()).getMakeEvents();
        assertEquals(4, makes.size());
        ShotEvent added = makes.get(1);
        assertEquals(EventSource.MANUAL, added.getSource());
        assertEquals(2.5, added.getTEvent(), 1e-6);
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("全部 4", "未归属 3", "第 2 球 · 0:02", "2/4")));

        // 修改归属 of the added make: the sheet saves the pick at once and marks the make 已改.
        tap(activity, "修改归属");
        assertTrue(screen(activity).contains("第 2 球归属给"));
        tap(activity, "球员1");
        ShotEvent given = repo.session(match.getId()).getMakeEvents().get(1);
        assertEquals(player.getId(), given.getPlayerId());
        assertTrue(given.getManualAttribution());
        assertTrue(screen(activity).containsAll(List.of("未归属 2", "球员1 ×2")));
        // 添加球员: a new player from the clip's frame, given this make.
        tap(activity, "修改归属");
        tap(activity, "添加球员");
        // The portrait is cut from the clip's frame off the main thread.
        for (int i = 0; i < 500 && repo.session(match.getId()).getPlayers().size() < 2; i++) {
            Thread.sleep(20);
            nodes(activity);
        }
        CaptureSession edited = repo.session(match.getId());
        assertEquals(2, edited.getPlayers().size());
        SessionPlayer added2 = edited.getPlayers().get(1);
        assertEquals(added2.getId(), edited.getMakeEvents().get(1).getPlayerId());
        assertTrue(repo.portraitFile(match.getId(), added2).exists());
        assertTrue(screen(activity).containsAll(List.of("球员1 ×1", "球员2 ×1")));

        // The third clip (the first player's make), then 删除 and its confirmation.
        tap(activity, "3");
        assertTrue(screen(activity).contains("第 3 球 · 0:03"));
        tap(activity, "删除");
        assertTrue(screen(activity).contains("删除这个进球切片？"));
        tap(activity, "删除");
        assertFalse(repo.session(match.getId()).getEvents().stream().anyMatch(e -> e.getId().equals("b")));
        // The new player is the only one left with a make, so the one chip is 球员1 now.
        List<String> after = screen(activity);
        assertTrue(after.toString(), after.containsAll(List.of("全部 3", "未归属 2", "球员1 ×1")));
        assertFalse(after.contains("球员2 ×1"));
    }
}
