package app.capture.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import app.analysis.PlayerViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import kotlinx.coroutines.Dispatchers;
import net.zaltalio.hoopclip.analysis.JCodecShadows;
import net.zaltalio.hoopclip.data.AppPreferences;
import net.zaltalio.hoopclip.data.CaptureSession;
import net.zaltalio.hoopclip.data.HighlightFilter;
import net.zaltalio.hoopclip.data.SessionPlayer;
import net.zaltalio.hoopclip.data.SessionRepository;
import net.zaltalio.hoopclip.data.ShotEvent;
import net.zaltalio.hoopclip.data.TrainingCameraAngle;
import net.zaltalio.hoopclip.data.TrainingRepository;
import net.zaltalio.hoopclip.data.TrainingSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J8 添加球员 (StartCaptureAction's portrait import: PlayerPortraitImporter, the frame at the shot,
 * PersonPortrait's crop, SessionRepository.addPlayer) and J10 step 2 (a picked training video through
 * CaptureCallbackHandler and ImportVideoContinuation into TrainingRepository.importVideo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // HoopClipApp is not in the build yet (README)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActionsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** A grey video with a blue player, [seconds] long at 10 fps; noise in the grey keeps it above 8 KiB. */
    private static void video(File file, int seconds) throws Exception {
        Random random = new Random(7);
        List<int[]> frames = new ArrayList<>();
        for (int i = 0; i < seconds * 10; i++) {
            int[] pixels = new int[160 * 96];
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 160; x++) {
                    int grey = 0x60 + random.nextInt(0x20);
                    pixels[y * 160 + x] = x >= 60 && x < 90 && y >= 20 ? 0xff1a40e6 : 0xff000000 | grey * 0x010101;
                }
            }
            frames.add(pixels);
        }
        JCodecShadows.writeVideo(file, 10, 160, 96, frames);
    }

    private static void awaitFalse(app.capture.g1_2 state) throws InterruptedException {
        for (int i = 0; i < 1000 && (Boolean) state.getValue(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Boolean.FALSE, state.getValue());
    }

    @Test
    public void addingAPlayerSavesThePortraitAssignsTheShotAndMovesOn() throws Exception {
        SessionRepository repo = new SessionRepository(context, new AppPreferences(context));
        CaptureSession recording = repo.startRecording();
        File file = repo.videoFile(recording);
        video(file, 6);
        repo.mark(recording.getId(), 2.0, 6.0);
        repo.mark(recording.getId(), 4.0, 6.0);
        CaptureSession session = repo.session(recording.getId());
        ShotEvent first = session.getEvents().get(0);
        ShotEvent second = session.getEvents().get(1);
        PlayerViewModel viewModel = new PlayerViewModel(context);
        viewModel.setFilter(HighlightFilter.Unassigned.INSTANCE);
        app.capture.g1_2 busy = (app.capture.g1_2) e2.b_2.u(Boolean.FALSE);
        app.capture.g1_2 selected = (app.capture.g1_2) e2.b_2.u(null);

        new StartCaptureAction(first, repo, session, viewModel, ya.v.a(Dispatchers.getUnconfined()), busy, session.getId(), file,
                selected).invoke();
        awaitFalse(busy);

        CaptureSession saved = repo.session(session.getId());
        assertEquals(1, saved.getPlayers().size());
        SessionPlayer player = saved.getPlayers().get(0);
        assertTrue(repo.portraitFile(session.getId(), player).length() > 0);
        assertEquals(player.getId(), saved.getEvents().get(0).getPlayerId());
        // The unassigned list moves on to the next make.
        assertEquals(second.getId(), selected.getValue());
        assertEquals(Arrays.asList(second.getId(), true), Arrays.asList(viewModel.pendingTarget.i, viewModel.pendingTarget.T));
    }

    @Test
    public void aPickedTrainingVideoIsImportedWithItsAngle() throws Exception {
        TrainingRepository training = new TrainingRepository(context);
        File picked = new File(context.getCacheDir(), "shot.mp4");
        video(picked, 4);
        app.capture.g1_2 angle = (app.capture.g1_2) e2.b_2.u(TrainingCameraAngle.FRONT);
        app.capture.g1_2 importing = (app.capture.g1_2) e2.b_2.u(Boolean.FALSE);
        app.capture.g1_2 error = (app.capture.g1_2) e2.b_2.u("");

        new CaptureCallbackHandler(ya.v.a(Dispatchers.getUnconfined()), angle, importing, training, error).invoke(Uri.fromFile(picked));
        assertNull(angle.getValue());
        awaitFalse(importing);

        assertEquals("", error.getValue());
        List<TrainingSession> sessions = training.getSessions().getValue();
        assertEquals(1, sessions.size());
        assertEquals(TrainingCameraAngle.FRONT, sessions.get(0).getAngle());
    }

    @Test
    public void aTooShortTrainingVideoShowsWhy() throws Exception {
        TrainingRepository training = new TrainingRepository(context);
        File picked = new File(context.getCacheDir(), "short.mp4");
        video(picked, 1);
        app.capture.g1_2 angle = (app.capture.g1_2) e2.b_2.u(TrainingCameraAngle.SIDE);
        app.capture.g1_2 importing = (app.capture.g1_2) e2.b_2.u(Boolean.FALSE);
        app.capture.g1_2 error = (app.capture.g1_2) e2.b_2.u("");

        new CaptureCallbackHandler(ya.v.a(Dispatchers.getUnconfined()), angle, importing, training, error).invoke(Uri.fromFile(picked));
        awaitFalse(importing);

        assertEquals("视频太短。单次完整出手建议 5–12 秒，至少 3 秒。", error.getValue());
        assertTrue(training.getSessions().getValue().isEmpty());
    }
}
