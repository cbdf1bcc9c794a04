package net.zaltalio.hoopclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.annotation.GraphicsMode;

/** J7 and J8: the highlights tab (集锦) of MainActivity on two sessions analysed through the app's repository. */
@RunWith(RobolectricTestRunner.class)
//@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.click(activity, "集锦");
        System.out.println("TAB " + StartTest.screenText(activity));
        StartTest.click(activity, "3 个进球 · 0:06");
        System.out.println("OPEN " + StartTest.screenText(activity));
        for (androidx.compose.ui.semantics.SemanticsNode n : StartTest.nodes(activity)) System.out.println("NODE " + n.getBoundsInRoot() + " " + n.getConfig());
    }
}
