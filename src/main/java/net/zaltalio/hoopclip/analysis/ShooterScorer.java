/*
 * Scores a body box between 0 and 1 from where it sits relative to an optional point and the hoop,
 * plus a weight d and a flag z.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.PointF;
import android.graphics.RectF;

public final class ShooterScorer {
    public static final int $stable = 0;
    public static final double assignmentThreshold = 0.18d;
    public static final ShooterScorer INSTANCE = new ShooterScorer();

    private ShooterScorer() {
    }

    public final double score(RectF rectF, PointF pointF, double d, boolean z, RectF rectF2) {
        double dMax;
        pa.j_2.e("body", rectF);
        pa.j_2.e("hoop", rectF2);
        // With a point, the score starts at up to 0.45, falling linearly to 0 at a distance of
        // 0.28 from the body center; a distance of 0.14 gives 0.225. It adds 0.15 if the point
        // lies in the top 35% of the box, and 0.12 if the point is inside the box or closer than
        // 0.12.
        if (pointF != null) {
            double dHypot = (float) Math.hypot(rectF.centerX() - pointF.x, rectF.centerY() - pointF.y);
            double dMax2 = 0.45d * Math.max(0.0d, 1.0d - (dHypot / 0.28d)) + 0.0d;
            if (pointF.y <= rectF.top + (rectF.height() * 0.35f)) {
                dMax2 += 0.15d;
            }
            dMax = dMax2 + ((rectF.contains(pointF.x, pointF.y) || dHypot < 0.12d) ? 0.12d : 0.0d);
        } else {
            // Without a point, the score is up to 0.38 for horizontal alignment with the hoop
            // center, reaching 0 at 0.5 apart. It adds 0.12 if the body bottom has a larger y than
            // the hoop bottom.
            double dAbs = 0.0d + (0.38d * Math.max(0.0d, 1.0d - (Math.abs(rectF.centerX() - rectF2.centerX()) / 0.5d)));
            dMax = rectF.bottom > rectF2.bottom ? dAbs + 0.12d : dAbs;
        }
        // d adds up to 0.28 and counts no further than d = 1; z adds 0.08.
        double dMin = dMax + (0.28d * Math.min(1.0d, d));
        if (z) {
            dMin += 0.08d;
        }
        // A further 0.06 applies when the body bottom exceeds the hoop bottom by more than 8% of
        // the hoop height. The total is capped at 1.
        return Math.min(1.0d, rectF.bottom > rectF2.bottom + (rectF2.height() * 0.08f) ? dMin + 0.06d : dMin);
    }
}
