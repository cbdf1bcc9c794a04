/*
 * Checks three small analysis rules on a plain Application: the hit-rate labels, the letterbox fit
 * of a frame into the detector input, and the portrait crop used when no body box is given.
 */
package net.zaltalio.hoopclip.analysis;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import net.zaltalio.hoopclip.data.ShootingStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalysisRulesTest {

    @Test
    public void hitRateRoundsHalvesToEvenAndShowsDashWithoutAttempts() {
        // 1 of 8 is 12.5%, which becomes 12% when halves round to even.
        assertEquals("12%", new ShootingStats(1, 8).getPercentageLabel());
        assertEquals("—", new ShootingStats(0, 0).getPercentageLabel());
        assertEquals("3/5", new ShootingStats(3, 5).getRatioLabel());
    }

    @Test
    public void letterboxFitsAFullHdFrameIntoTheDetectorInput() {
        // Scale is min(960/1920, 544/1080) = 0.5, giving 960x540; the 4 spare rows split into 2
        // above and 2 below.
        ThreetwoLetterboxGeometry g = new ThreetwoLetterboxGeometry(1920, 1080, 960, 544);
        assertEquals(960, g.getWidth());
        assertEquals(540, g.getHeight());
        assertEquals(0, g.getLeft());
        assertEquals(2, g.getTop());
        assertEquals(0.5, g.getScaleX(), 1e-9);
    }

    @Test
    public void portraitOfAnImageTooSmallForTheBodyBoxIsItsCentredSquare() {
        // With a null box on a 16x10 image, the crop is the centred square of the shorter side, 10
        // pixels.
        PersonCrop crop = PersonPortrait.INSTANCE.crop(Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888), null);
        assertEquals(10, crop.getBitmap().getWidth());
    }
}
