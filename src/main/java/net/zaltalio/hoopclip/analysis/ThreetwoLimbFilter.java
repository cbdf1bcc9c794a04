/*
 * Removes detection tracks that look like limbs of a detected person. filter groups human boxes by
 * frame and track boxes by segment id. For each segment it places the early track boxes relative
 * to a containing human box (attachment) and judges each placement with isLimbLike. A segment
 * whose early boxes are all attached and mostly limb-like is either trimmed before its first
 * non-limb-like frame or dropped whole. It returns the surviving boxes in input order plus one
 * LimbDecision per segment.
 */
package net.zaltalio.hoopclip.analysis;

import util.MapUtils;

import ba.g_2;
import ca.a0_2;
import ca.n_2;
import ca.o_2;
import ca.v;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThreetwoLimbFilter {
    public static final int $stable = 0;
    public static final ThreetwoLimbFilter INSTANCE = new ThreetwoLimbFilter();

    private ThreetwoLimbFilter() {
    }

    // Position and size of the box relative to the most confident human box that contains its center.
    private final Map<String, Double> attachment(PixelBox box, List<PixelBox> humans) {
        Object bestElement;
        List containing = new ArrayList();
        for (Object element : humans) {
            PixelBox human = (PixelBox) element;
            // Containment is inclusive on all four edges, so a center lying exactly on a human box
            // border still counts.
            if (human.getX1() <= box.getCx() && box.getCx() <= human.getX2() && human.getY1() <= box.getCy() && box.getCy() <= human.getY2()) {
                containing.add(element);
            }
        }
        // Picks the most confident containing human; the strict comparison means that on equal
        // confidence the earlier box in humans stays chosen.
        Iterator it = containing.iterator();
        if (it.hasNext()) {
            bestElement = it.next();
            if (it.hasNext()) {
                double top = ((PixelBox) bestElement).getConfidence();
                do {
                    Object next = it.next();
                    double bottom = ((PixelBox) next).getConfidence();
                    if (Double.compare(top, bottom) < 0) {
                        bestElement = next;
                        top = bottom;
                    }
                } while (it.hasNext());
            }
        } else {
            bestElement = null;
        }
        PixelBox owner = (PixelBox) bestElement;
        if (owner == null) {
            return null;
        }
        double width = owner.getX2() - owner.getX1();
        double h = owner.getY2() - owner.getY1();
        // A zero or negative owner size would make the ratios below divide by zero or flip sign,
        // so such owners give null, which callers treat as not attached.
        if (width <= 0.0d || h <= 0.0d) {
            return null;
        }
        // Center offsets and sizes are fractions of the owner box: an owner spanning x 100..300
        // and y 0..400 with a 40x40 box centered at (150,100) gives relative_x 0.25, relative_y
        // 0.25, relative_width 0.2, relative_height 0.1.
        return a0_2.L(new g_2[]{new g_2("relative_x", Double.valueOf((box.getCx() - owner.getX1()) / width)), new g_2("relative_y", Double.valueOf((box.getCy() - owner.getY1()) / h)), new g_2("relative_width", Double.valueOf((box.getX2() - box.getX1()) / width)), new g_2("relative_height", Double.valueOf((box.getY2() - box.getY1()) / h))});
    }

    /**
     * Two independent tests, either of which is enough: a short box (height under 0.16) that is
     * narrow or sits in the top quarter, or a box in the arm band (x 0.15..0.6, y 0.2..0.38, width
     * under 0.4, height under 0.2); the example map from attachment passes the first test.
     */
    private final boolean isLimbLike(Map<String, Double> attachment) {
        boolean armLike;
        // Null means no containing human, so an unattached box is never limb-like; the non-null
        // maps read below always carry all four keys because attachment builds them that way.
        if (attachment == null) {
            return false;
        }
        Double relativeWidth = attachment.get("relative_width");
        boolean narrow = relativeWidth.doubleValue() < 0.25d;
        Double relativeY = attachment.get("relative_y");
        boolean nearTop = relativeY.doubleValue() < 0.25d;
        Double relativeX = attachment.get("relative_x");
        double rx = relativeX.doubleValue();
        if (0.15d <= rx && rx <= 0.6d) {
            Double relativeY2 = attachment.get("relative_y");
            double ry = relativeY2.doubleValue();
            if (0.2d <= ry && ry <= 0.38d) {
                Double relativeWidth2 = attachment.get("relative_width");
                if (relativeWidth2.doubleValue() < 0.4d) {
                    Double relativeHeight = attachment.get("relative_height");
                    armLike = relativeHeight.doubleValue() < 0.2d;
                } else {
                    armLike = false;
                }
            } else {
                armLike = false;
            }
        } else {
            armLike = false;
        }
        // With narrow true but height 0.3, this check fails and the result falls back to the
        // arm-band test alone.
        if (narrow || nearTop) {
            Double relativeHeight2 = attachment.get("relative_height");
            if (relativeHeight2.doubleValue() < 0.16d) {
                return true;
            }
        }
        return armLike;
    }

    public static kotlin.Pair<List<PixelBox>, List<LimbDecision>> filter(List<PixelBox> tracks, List<PixelBox> humans) {
        // Both groupings are insertion-ordered, so segments are decided and LimbDecision entries
        // appear in the order each segment id first occurs in tracks.
        LinkedHashMap humansByFrame = new LinkedHashMap();
        for (PixelBox it : humans) {
            Integer frame = it.getFrame();
            Object obj = humansByFrame.get(frame);
            if (obj == null) {
                obj = MapUtils.putNewList(humansByFrame, frame);
            }
            ((List) obj).add(it);
        }
        LinkedHashMap trackBySegment = new LinkedHashMap();
        for (PixelBox it : tracks) {
            Integer segmentId = it.getSegmentId();
            Object obj = trackBySegment.get(segmentId);
            if (obj == null) {
                obj = MapUtils.putNewList(trackBySegment, segmentId);
            }
            ((List) obj).add(it);
        }
        // Whole segments to drop, plus "segment:frame" keys for individual boxes to drop; both are
        // consulted only in the final pass over tracks.
        LinkedHashSet newTrackSegments = new LinkedHashSet();
        Set releasedTrackKeys = new LinkedHashSet();
        List decisions = new ArrayList();
        for (Map.Entry trackEntry : (Set<Map.Entry>) trackBySegment.entrySet()) {
            int trackSegment = ((Number) trackEntry.getKey()).intValue();
            List segmentTracks = n_2.F0((List) trackEntry.getValue(), new Comparator() {
                @Override
                public final int compare(Object a, Object b) {
                    Integer num = ((PixelBox) a).getFrame();
                    return AnalysisUtils.compareByFrame((PixelBox) b, num);
                }
            });
            // startFrame is the frame of the first element of segmentTracks; the early window
            // covers frames up to 7 after it, so a start of 10 admits frames 10 through 17.
            int startFrame = ((PixelBox) segmentTracks.get(0)).getFrame();
            List early = new ArrayList();
            for (Object element : segmentTracks) {
                PixelBox track = (PixelBox) element;
                if (track.getFrame() <= startFrame + 7) {
                    early.add(element);
                }
            }
            List phaseTracks = n_2.H0(early, 5);
            List attachments = new ArrayList(o_2.Z(phaseTracks));
            for (Object item : phaseTracks) {
                PixelBox track = (PixelBox) item;
                ThreetwoLimbFilter threetwoLimbFilter = INSTANCE;
                // Frames with no human boxes get v.i in place of a missing list.
                List list2 = (List) humansByFrame.get(Integer.valueOf(track.getFrame()));
                if (list2 == null) {
                    list2 = v.i;
                }
                attachments.add(threetwoLimbFilter.attachment(track, list2));
            }
            List presentAttachments = new ArrayList();
            for (Object element : attachments) {
                if (((Map) element) != null) {
                    presentAttachments.add(element);
                }
            }
            List stableAttachments = new ArrayList();
            for (Object element : presentAttachments) {
                Map attachment = (Map) element;
                if (INSTANCE.isLimbLike(attachment)) {
                    stableAttachments.add(element);
                }
            }
            // An empty attachments list leaves allAttached true, but ratio is then 0 and the test
            // below still fails.
            boolean allAttached = true;
            if (!attachments.isEmpty()) {
                for (Object element : attachments) {
                    if (((Map) element) == null) {
                        allAttached = false;
                        break;
                    }
                }
            }
            // The max with 1 guards against dividing by zero; with 5 phase tracks, 4 limb-like
            // boxes give 0.8, which is just enough.
            double ratio = (double) stableAttachments.size() / Math.max(phaseTracks.size(), 1);
            String decision = "kept";
            if (allAttached && ratio >= 0.8d) {
                // Once the early window qualifies, attachments are recomputed for every box of the
                // segment, not just the window, to locate the release point.
                List fullAttachments = new ArrayList(o_2.Z(segmentTracks));
                for (Object item : segmentTracks) {
                    PixelBox track2 = (PixelBox) item;
                    ThreetwoLimbFilter threetwoLimbFilter2 = INSTANCE;
                    List list4 = (List) humansByFrame.get(Integer.valueOf(track2.getFrame()));
                    if (list4 == null) {
                        list4 = v.i;
                    }
                    fullAttachments.add(threetwoLimbFilter2.attachment(track2, list4));
                }
                List pairs = n_2.S0(segmentTracks, fullAttachments);
                // First frame at which the box no longer looks attached to a limb.
                Object firstRelease;
                Iterator it4 = pairs.iterator();
                // Scans paired entries in order; firstRelease ends as the first pair whose
                // attachment is not limb-like (a null attachment counts), or null if all are
                // limb-like.
                while (true) {
                    if (!it4.hasNext()) {
                        firstRelease = null;
                        break;
                    }
                    firstRelease = it4.next();
                    g_2 pair = (g_2) firstRelease;
                    Map<String, Double> attachment2 = (Map) pair.T;
                    if (!INSTANCE.isLimbLike(attachment2)) {
                        break;
                    }
                }
                g_2 releasePair = (g_2) firstRelease;
                Integer releaseFrame = releasePair != null ? Integer.valueOf(((PixelBox) releasePair.i).getFrame()) : null;
                if (releaseFrame != null) {
                    for (Object element : segmentTracks) {
                        PixelBox track4 = (PixelBox) element;
                        // Only boxes strictly before the release frame are dropped, so the box at
                        // the release frame and later ones survive.
                        if (track4.getFrame() < releaseFrame.intValue()) {
                            releasedTrackKeys.add(trackSegment + ":" + track4.getFrame());
                        }
                    }
                    decision = "release_after_attachment";
                } else {
                    // The box never left the limb over the whole segment, so the segment is
                    // dropped entirely.
                    newTrackSegments.add(Integer.valueOf(trackSegment));
                    decision = "new_track_limb_attachment";
                }
            }
            decisions.add(new LimbDecision(trackSegment, decision));
        }
        List keptTracks = new ArrayList();
        for (PixelBox track5 : tracks) {
            // Keys are rebuilt in the same "segment:frame" form used when marking released boxes,
            // so both must stay in step.
            if (!newTrackSegments.contains(track5.getSegmentId()) && !releasedTrackKeys.contains(track5.getSegmentId() + ":" + track5.getFrame())) {
                keptTracks.add(track5);
            }
        }
        return new kotlin.Pair<>(keptTracks, decisions);
    }
}
