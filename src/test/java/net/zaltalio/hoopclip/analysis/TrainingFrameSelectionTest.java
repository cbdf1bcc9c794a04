/*
 * Feeds hand-built candidate frames to TrainingFrameSelection.select. The tests expect either the
 * input-list indices of the chosen set and release frames as a ClipRange, or null when no pairing
 * exists.
 */
package net.zaltalio.hoopclip.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import core.ClipRange;

import java.util.Arrays;

import org.junit.Test;

public class TrainingFrameSelectionTest {

    /**
     * Argument order: time, set cost, release cost, validity, then whether the frame can serve as
     * a set or a release.
     */
    private static TrainingFrameCandidate frame(double time, double setCost, double releaseCost, boolean valid, boolean isSet, boolean isRelease) {
        return new TrainingFrameCandidate(time, setCost, releaseCost, valid, isSet, isRelease);
    }

    @Test
    public void picksTheCheapestReleaseAfterASetAndTheCheapestSetBeforeIt() {
        // The expected set is index 1, cheaper than index 0. Index 5 is cheaper still but invalid.
        // The expected release is index 2: index 3 carries a NaN cost, and index 4 ties with index
        // 2 but comes later.
        ClipRange picked = TrainingFrameSelection.INSTANCE.select(Arrays.asList(
                frame(0.0, 0.5, 9, true, true, false),
                frame(0.1, 0.2, 9, true, true, false),
                frame(0.2, 9, 0.3, true, false, true),
                frame(0.3, Double.NaN, 0.1, true, false, true), // a non-finite cost is never used
                frame(0.4, 9, 0.3, true, false, true),          // same cost as frame 2 but later
                frame(0.05, 0.1, 9, false, true, false)));      // invalid
        // (set frame index, release frame index)
        assertEquals(new ClipRange(1, 2), picked);
    }

    @Test
    public void framesAllAtOneTimeGiveNoSelection() {
        // Both frames share one time, so no release can follow a set.
        assertNull(TrainingFrameSelection.INSTANCE.select(Arrays.asList(
                frame(1.0, 0.1, 0.1, true, true, true),
                frame(1.0, 0.2, 0.2, true, true, true))));
    }
}
