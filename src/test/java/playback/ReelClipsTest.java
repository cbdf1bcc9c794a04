package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.analysis.PlayerViewModel;
import app.analysis.Segment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.zaltalio.hoopclip.data.HighlightFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J7: the review screen's sync effect hands the reel player one clip per make, each cut to its window
 * of the video; stepping to a make plays that clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReelClipsTest {

    @Test
    public void eachMakeIsAClipOfItsWindowAndSelectingOnePlaysIt() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerViewModel vm = new PlayerViewModel(app);
        List<Segment> ranges = Arrays.asList(new Segment(1000L, 3000L, "a"), new Segment(5000L, 8500L, "b"));

        new PlayerSyncEffect(vm, new File(app.getFilesDir(), "s.mp4"), ranges, HighlightFilter.All.INSTANCE, app, null)
                .invoke(null, null);

        ExoPlayer player = vm.player.exo;
        assertEquals(2, player.getMediaItemCount());
        MediaItem second = player.getMediaItemAt(1);
        assertEquals("b", second.mediaId);
        assertEquals(5000L, second.clippingConfiguration.startPositionMs);
        assertEquals(8500L, second.clippingConfiguration.endPositionMs);
        // The reel's timeline: the second clip starts after the first one's 2 s.
        assertEquals(2000L, vm.getSegmentStart(1));
        assertFalse(vm.isSegmentMode());

        vm.selectSegment("b");

        assertEquals(1, vm.indexState.getIntValue());
        assertEquals("b", vm.getCurrentId());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals(true, player.getPlayWhenReady());
    }
}
