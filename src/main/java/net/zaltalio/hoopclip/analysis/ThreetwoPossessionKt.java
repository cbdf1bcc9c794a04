/*
 * Decides whether two runs of tracked boxes can be joined as one continuous motion.
 * segmentMotionCompatible takes lastBox from earlier and firstBox from later. It asks endpoint for
 * a least-squares velocity and worst residual near each of those frames. It then tests whether
 * stepping either velocity across the frame gap lands near the other box. rawCenter and
 * rawDiameter supply positions and sizes, preferring the raw box fields when both raw sides are
 * positive. Too little evidence, meaning an empty run or too few nearby boxes, resolves to
 * compatible, while a non-positive gap resolves to incompatible.
 */
package net.zaltalio.hoopclip.analysis;

import a.a_2;

import ba.g_2;

import ca.n_2;
import ca.o_2;

import java.util.ArrayList;
import java.util.List;

public final class ThreetwoPossessionKt {
    /**
     * Least-squares velocity of the boxes within six frames of {@code frame}, paired with the largest
     * residual of that fit; null when there are fewer than three such boxes or they share one frame.
     */
    private static final g_2 endpoint(List<PixelBox> list, int frame) {
        List<PixelBox> nearby = new ArrayList<>();
        for (PixelBox box : list) {
            // The window is inclusive, so boxes up to six frames either side count and as many as
            // 13 distinct frames contribute.
            if (Math.abs(box.getFrame() - frame) <= 6) {
                nearby.add(box);
            }
        }
        // Fewer than three boxes gives null, which segmentMotionCompatible treats as no evidence
        // against joining.
        if (nearby.size() < 3) {
            return null;
        }
        List<Double> frames = new ArrayList<>(o_2.Z(nearby));
        int frameCount = nearby.size();
        int i = 0;
        while (i < frameCount) {
            PixelBox box = nearby.get(i);
            i++;
            frames.add(Double.valueOf((double) box.getFrame()));
        }
        double meanFrame = n_2.e0(frames);
        List<Double> offsets = new ArrayList<>(o_2.Z(frames));
        int offsetCount = frames.size();
        int j = 0;
        while (j < offsetCount) {
            double frameValue = frames.get(j);
            j++;
            offsets.add(Double.valueOf(frameValue - meanFrame));
        }
        int squareCount = offsets.size();
        double sumSquares = 0.0d;
        int k = 0;
        while (k < squareCount) {
            double offset = offsets.get(k);
            k++;
            sumSquares += offset * offset;
        }
        // Boxes all on one frame make every offset zero; returning null here keeps the slope
        // divisions from dividing by zero.
        if (sumSquares <= 0.0d) {
            return null;
        }
        List<g_2> centers = new ArrayList<>(o_2.Z(nearby));
        int centerCount = nearby.size();
        for (int m = 0; m < centerCount; m++) {
            centers.add(rawCenter(nearby.get(m)));
        }
        int sumXCount = centers.size();
        double sumX = 0.0d;
        int n = 0;
        while (n < sumXCount) {
            g_2 center = centers.get(n);
            n++;
            sumX += ((Number) center.i).doubleValue();
        }
        double meanX = sumX / centers.size();
        int sumYCount = centers.size();
        double sumY = 0.0d;
        int p = 0;
        while (p < sumYCount) {
            g_2 center = centers.get(p);
            p++;
            sumY += ((Number) center.T).doubleValue();
        }
        double meanY = sumY / centers.size();
        int fitCount = nearby.size();
        double weightedX = 0.0d;
        double weightedY = 0.0d;
        for (int q = 0; q < fitCount; q++) {
            weightedX += offsets.get(q) * ((Number) centers.get(q).i).doubleValue();
            weightedY += offsets.get(q) * ((Number) centers.get(q).T).doubleValue();
        }
        // Each slope is sum(offset·coordinate) over sum(offset²). With frames 10, 11, 12,
        // meanFrame 11 and x 100, 104, 108, the offsets are -1, 0, 1, weightedX is 8 and
        // sumSquares is 2, so slopeX is 4 pixels per frame.
        double slopeX = weightedX / sumSquares;
        double slopeY = weightedY / sumSquares;
        int residualCount = nearby.size();
        double maxResidual = 0.0d;
        for (int r = 0; r < residualCount; r++) {
            // Each residual is the distance from a centre to the fitted point (meanX +
            // offset·slopeX, meanY + offset·slopeY); only the largest is kept.
            maxResidual = Math.max(maxResidual, ThreetwoMath.INSTANCE.hypot((((Number) centers.get(r).i).doubleValue() - meanX) - (offsets.get(r) * slopeX), (((Number) centers.get(r).T).doubleValue() - meanY) - (offsets.get(r) * slopeY)));
        }
        // The caller reads .i of this pair as the velocity pair and .T as the residual.
        return new g_2(new g_2(Double.valueOf(slopeX), Double.valueOf(slopeY)), Double.valueOf(maxResidual));
    }

    private static final double rawDiameter(PixelBox pixelBox) {
        // Falls back to the box's own width and height when either raw side is zero or negative.
        return (pixelBox.getRawWidth() > 0.0d && pixelBox.getRawHeight() > 0.0d) ? Math.max(pixelBox.getRawWidth(), pixelBox.getRawHeight()) : Math.max(pixelBox.getWidth(), pixelBox.getHeight());
    }

    /** Centre of the raw box when it is usable and finite, otherwise the box's own centre. */
    private static final g_2 rawCenter(PixelBox pixelBox) {
        // The abs ≤ MAX_VALUE tests are false for NaN and infinities, so such raw centres fall
        // back to cx and cy.
        return (pixelBox.getRawWidth() > 0.0d && pixelBox.getRawHeight() > 0.0d && Math.abs(pixelBox.getRawCenterX()) <= Double.MAX_VALUE && Math.abs(pixelBox.getRawCenterY()) <= Double.MAX_VALUE) ? new g_2(Double.valueOf(pixelBox.getRawCenterX()), Double.valueOf(pixelBox.getRawCenterY())) : new g_2(Double.valueOf(pixelBox.getCx()), Double.valueOf(pixelBox.getCy()));
    }

    static final boolean segmentMotionCompatible(List<PixelBox> earlier, List<PixelBox> later) {
        if (earlier.isEmpty() || later.isEmpty()) {
            return true;
        }
        PixelBox lastBox = (PixelBox) n_2.r0(earlier);
        PixelBox firstBox = (PixelBox) n_2.k0(later);
        int frameGap = firstBox.getFrame() - lastBox.getFrame();
        // A later run starting on or before the earlier run's boundary frame overlaps it in time
        // and is rejected outright.
        if (frameGap <= 0) {
            return false;
        }
        g_2 earlierEndpoint = endpoint(earlier, lastBox.getFrame());
        g_2 laterEndpoint = endpoint(later, firstBox.getFrame());
        // A null endpoint on either side means too few boxes near the junction, which counts as
        // compatible.
        if (earlierEndpoint == null) {
            return true;
        }
        g_2 earlierVelocity = (g_2) earlierEndpoint.i;
        if (laterEndpoint == null) {
            return true;
        }
        g_2 laterVelocity = (g_2) laterEndpoint.i;
        g_2 lastCenter = rawCenter(lastBox);
        g_2 firstCenter = rawCenter(firstBox);
        double deltaX = ((Number) firstCenter.i).doubleValue() - ((Number) lastCenter.i).doubleValue();
        double deltaY = ((Number) firstCenter.T).doubleValue() - ((Number) lastCenter.T).doubleValue();
        // Twice the larger box diameter is added as slack: boxes 20 pixels across add 40 pixels.
        double sizeAllowance = 2.0d * Math.max(rawDiameter(lastBox), rawDiameter(firstBox));
        double allowance = Math.max(((Number) earlierEndpoint.T).doubleValue(), ((Number) laterEndpoint.T).doubleValue()) + sizeAllowance;
        double gap = frameGap;
        double maxSpeed = Math.max(ThreetwoMath.INSTANCE.hypot(((Number) earlierVelocity.i).doubleValue(), ((Number) earlierVelocity.T).doubleValue()), ThreetwoMath.INSTANCE.hypot(((Number) laterVelocity.i).doubleValue(), ((Number) laterVelocity.T).doubleValue()));
        // The limit grows with half the gap at the faster speed: 5 pixels per frame over a 4-frame
        // gap with allowance 40 gives 5·2 + 40 = 50 pixels.
        double limit = maxSpeed * (0.5d * gap) + allowance;
        List<g_2> velocities = a_2.J(new g_2[]{earlierVelocity, laterVelocity});
        ArrayList<Double> misses = new ArrayList<>(o_2.Z(velocities));
        for (g_2 velocity : velocities) {
            double velocityX = ((Number) velocity.i).doubleValue();
            double velocityY = ((Number) velocity.T).doubleValue();
            // Each miss measures how far the actual jump from lastCenter to firstCenter is from
            // gap times one velocity; the earlier and the later velocity are both tried.
            misses.add(Double.valueOf(ThreetwoMath.INSTANCE.hypot(deltaX - (gap * velocityX), deltaY - (gap * velocityY))));
        }
        // The value n_2.y0 derives from the two misses is what must stay within limit.
        return n_2.y0(misses) <= limit;
    }
}
