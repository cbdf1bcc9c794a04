/*
 * Greedy non-maximum suppression: nms orders boxes by a comparator on confidence and keeps each
 * box whose IoU with every already kept box is at most the threshold, so earlier boxes win
 * overlaps.
 */
package net.zaltalio.hoopclip.analysis;

import ca.a0_2;
import ca.n_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ThreetwoNMS {
    public static final int $stable = 0;
    public static final ThreetwoNMS INSTANCE = new ThreetwoNMS();

    private ThreetwoNMS() {
    }

    public static List<PixelBox> nms(List<PixelBox> boxes, double iouThreshold) {
        List sorted = n_2.F0(boxes, new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                // The comparator passes b's confidence before a's to a0_2.s.
                return a0_2.s(((PixelBox) b).getConfidence(), ((PixelBox) a).getConfidence());
            }
        });
        List kept = new ArrayList();
        for (Object element : sorted) {
            PixelBox candidate = (PixelBox) element;
            boolean overlaps = false;
            for (Object other : kept) {
                PixelBox existing = (PixelBox) other;
                // The strict comparison keeps a box whose IoU equals the threshold exactly.
                if (ThreetwoMath.INSTANCE.iou(existing, candidate) > iouThreshold) {
                    overlaps = true;
                    break;
                }
            }
            if (!overlaps) {
                kept.add(candidate);
            }
        }
        return kept;
    }
}
