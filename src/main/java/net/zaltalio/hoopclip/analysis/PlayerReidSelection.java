/*
 * Decides, for each player-identity event, whether appearance re-identification should run and
 * which track ids it should cover. People boxes are indexed by frame and by local track id once.
 * Each valid event with a search anchor and no retained occluded control then has its candidate
 * tracks examined in a window around the anchor frame. A candidate triggers a request when clean
 * crops surround a stretch of mixed-person crops, or when an established holder phase on another
 * track ends shortly before the candidate appears nearby. Events that trigger nothing are left out
 * of the returned map, which is keyed by event id.
 */
package net.zaltalio.hoopclip.analysis;

import ca.n_2;
import ca.o_2;
import ca.v;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ra.a_2;

public final class PlayerReidSelection {
    public static final int $stable = 0;
    public static final PlayerReidSelection INSTANCE = new PlayerReidSelection();

    private PlayerReidSelection() {
    }

    public static Map<Integer, EventReidRequest> selectEventReidRequests(List<PlayerIdentityEvent> list, Map<Integer, EventReidEvidence> map, List<PixelBox> list2, double d) {
        List listArrayList;
        List arrayList;
        pa.j_2.e("events", list);
        pa.j_2.e("evidence", map);
        pa.j_2.e("people", list2);
        // Frame index: every person box on a frame. It is passed to identityCropQuality so a
        // crop's quality is judged against the other people on the same frame.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : list2) {
            Integer numValueOf = Integer.valueOf(((PixelBox) obj).getFrame());
            Object arrayList2 = linkedHashMap.get(numValueOf);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList();
                linkedHashMap.put(numValueOf, arrayList2);
            }
            ((List) arrayList2).add(obj);
        }
        // Track index: all boxes of one local track id. Candidate tracklet ids and
        // possession-phase tracklet ids are both looked up here, so tracklet ids and local track
        // ids share one id space in this method.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj2 : list2) {
            Integer numValueOf2 = Integer.valueOf(((PixelBox) obj2).getLocalTrackId());
            Object arrayList3 = linkedHashMap2.get(numValueOf2);
            if (arrayList3 == null) {
                arrayList3 = new ArrayList();
                linkedHashMap2.put(numValueOf2, arrayList3);
            }
            ((List) arrayList3).add(obj2);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        for (PlayerIdentityEvent playerIdentityEvent : list) {
            EventReidEvidence eventReidEvidence = map.get(Integer.valueOf(playerIdentityEvent.getEventId()));
            // An event with no evidence entry is not skipped; it falls back to a freshly built
            // EventReidEvidence.
            if (eventReidEvidence == null) {
                eventReidEvidence = new EventReidEvidence();
            }
            // Events that are not exactly "valid", events whose evidence retains occluded control,
            // and events for which identitySearchAnchor returns null produce no request.
            if (pa.j_2.a(playerIdentityEvent.getEventValidity(), "valid") && !eventReidEvidence.getOccludedControlRetained()) {
                IdentitySearchAnchor identitySearchAnchor = PlayerReidFeatures.INSTANCE.identitySearchAnchor(playerIdentityEvent);
                if (identitySearchAnchor == null) {
                    continue;
                } else {
                    Iterable<ReidCandidateEvidence> candidates = eventReidEvidence.getCandidates();
                    Collection arrayList4 = new ArrayList();
                    for (ReidCandidateEvidence reidCandidateEvidence : candidates) {
                        // A candidate counts only if it is eligible and has a positive
                        // holderObservedFrames count.
                        if (reidCandidateEvidence.getCandidateEligible() && reidCandidateEvidence.getHolderObservedFrames() > 0) {
                            arrayList4.add(reidCandidateEvidence);
                        }
                    }
                    // Tracklet ids of the surviving candidates, in candidate order.
                    ArrayList trackletIds = new ArrayList(o_2.Z(arrayList4));
                    Iterator it = arrayList4.iterator();
                    while (it.hasNext()) {
                        trackletIds.add(Integer.valueOf(((ReidCandidateEvidence) it.next()).getTrackletId()));
                    }
                    Set linkedHashSet = n_2.Q0(trackletIds);
                    Integer shooterTrackletId = playerIdentityEvent.getShooterTrackletId();
                    if (shooterTrackletId != null) {
                        linkedHashSet.add(Integer.valueOf(shooterTrackletId.intValue()));
                    }
                    // The top candidate track joins the set even when the evidence lists no
                    // candidates; a set adds an id already present only once.
                    Integer topCandidateTrackId = playerIdentityEvent.getTopCandidateTrackId();
                    if (topCandidateTrackId != null) {
                        linkedHashSet.add(Integer.valueOf(topCandidateTrackId.intValue()));
                    }
                    // A known shooter replaces every other candidate
                    if (playerIdentityEvent.getShooterTrackletId() != null) {
                        linkedHashSet.clear();
                        linkedHashSet.add(playerIdentityEvent.getShooterTrackletId());
                    }
                    // Reasons and requested track ids are insertion-ordered sets. A reason or id
                    // found through several candidates therefore appears once, in the order it was
                    // first found.
                    Collection<String> linkedHashSet2 = new LinkedHashSet<>();
                    Collection arrayList5 = new LinkedHashSet();
                    for (Integer num : (Set<Integer>) linkedHashSet) {
                        int iIntValue = num.intValue();
                        // A candidate id with no boxes in the people list contributes nothing.
                        List listEmptyList = (List) linkedHashMap2.get(Integer.valueOf(iIntValue));
                        if (listEmptyList == null) {
                            listEmptyList = v.i;
                        }
                        // Boxes of this track inside the search window around the anchor frame
                        Collection arrayList6 = new ArrayList();
                        for (Object obj3 : listEmptyList) {
                            PixelBox pixelBox = (PixelBox) obj3;
                            // The window runs from 3·d frames before the anchor to 0.17·d frames
                            // after it, inclusive. With d = 30 and an anchor at frame 300, that is
                            // about frames 210 through 305.
                            if (identitySearchAnchor.getFrame() - a_2.O(3 * d) <= pixelBox.getFrame() && pixelBox.getFrame() <= a_2.O(0.17 * d) + identitySearchAnchor.getFrame()) {
                                arrayList6.add(obj3);
                            }
                        }
                        // Sorted by frame
                        List sortedWithComparator = n_2.F0(arrayList6, new Comparator() {
                            @Override
                            public final int compare(Object t, Object t2) {
                                return AnalysisUtils.compareByFrame((PixelBox) t2, Integer.valueOf(((PixelBox) t).getFrame()));
                            }
                        });
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj4 : sortedWithComparator) {
                            PixelBox pixelBox2 = (PixelBox) obj4;
                            PlayerReidFeatures playerReidFeatures = PlayerReidFeatures.INSTANCE;
                            List list4 = (List) linkedHashMap.get(Integer.valueOf(pixelBox2.getFrame()));
                            if (list4 == null) {
                                list4 = v.i;
                            }
                            if (playerReidFeatures.identityCropQuality(pixelBox2, list4).getUsable()) {
                                arrayList7.add(obj4);
                            }
                        }
                        // A candidate needs at least three usable crops in the window. With fewer,
                        // neither the overlap check nor the predecessor-gap check runs for it.
                        if (arrayList7.size() >= 3) {
                            ArrayList arrayList8 = new ArrayList();
                            for (Object obj5 : sortedWithComparator) {
                                PixelBox pixelBox3 = (PixelBox) obj5;
                                // Mixed-person crops count only strictly inside the span between
                                // the frames of the k0 and r0 usable boxes. When a shooter is
                                // known, they must also lie no earlier than 0.5·d frames before
                                // the anchor, which is 15 frames with d = 30.
                                if (pixelBox3.getFrame() > ((PixelBox) n_2.k0(arrayList7)).getFrame() && pixelBox3.getFrame() < ((PixelBox) n_2.r0(arrayList7)).getFrame()) {
                                    if (playerIdentityEvent.getShooterTrackletId() == null || pixelBox3.getFrame() >= identitySearchAnchor.getFrame() - a_2.O(0.5 * d)) {
                                        PlayerReidFeatures playerReidFeatures2 = PlayerReidFeatures.INSTANCE;
                                        List list5 = (List) linkedHashMap.get(Integer.valueOf(pixelBox3.getFrame()));
                                        if (list5 == null) {
                                            list5 = v.i;
                                        }
                                        // Only crops whose quality reason is exactly
                                        // mixed_person_crop mark the overlap; other unusable
                                        // reasons are ignored.
                                        if (pa.j_2.a(playerReidFeatures2.identityCropQuality(pixelBox3, list5).getReason(), "mixed_person_crop")) {
                                            arrayList8.add(obj5);
                                        }
                                    }
                                }
                            }
                            // Clean crops needed on both sides of the mixed-crop stretch
                            if (!arrayList8.isEmpty()) {
                                if (arrayList7.isEmpty()) {
                                    listArrayList = v.i;
                                } else {
                                    listArrayList = new ArrayList();
                                    for (Object obj6 : arrayList7) {
                                        // The before set keeps usable crops whose frame is lower
                                        // than the frame of the k0 mixed crop. The after set below
                                        // keeps frames higher than that of the r0 mixed crop.
                                        if (((PixelBox) obj6).getFrame() < ((PixelBox) n_2.k0(arrayList8)).getFrame()) {
                                            listArrayList.add(obj6);
                                        }
                                    }
                                }
                                // At least three usable crops are needed on each side of the mixed
                                // stretch before this track is requested.
                                if (listArrayList.size() >= 3) {
                                    if (arrayList7.isEmpty()) {
                                        arrayList = v.i;
                                    } else {
                                        ArrayList arrayList9 = new ArrayList();
                                        for (Object obj7 : arrayList7) {
                                            if (((PixelBox) obj7).getFrame() > ((PixelBox) n_2.r0(arrayList8)).getFrame()) {
                                                arrayList9.add(obj7);
                                            }
                                        }
                                        arrayList = arrayList9;
                                    }
                                    if (arrayList.size() >= 3) {
                                        linkedHashSet2.add("clean_fragments_across_overlap");
                                        arrayList5.add(Integer.valueOf(iIntValue));
                                    }
                                }
                            }
                            // Without a known shooter, the candidate is also compared with
                            // possession phases that are established, have clear control evidence
                            // frames and are not superseded.
                            if (playerIdentityEvent.getShooterTrackletId() == null && !sortedWithComparator.isEmpty()) {
                                Iterable phases = eventReidEvidence.getPhases();
                                Collection arrayList10 = new ArrayList();
                                for (Object obj8 : phases) {
                                    ReidPossessionPhase reidPossessionPhase = (ReidPossessionPhase) obj8;
                                    if (pa.j_2.a(reidPossessionPhase.getState(), "established") && !reidPossessionPhase.getClearControlEvidenceFrames().isEmpty() && !reidPossessionPhase.getSuperseded()) {
                                        arrayList10.add(obj8);
                                    }
                                }
                                Iterator it2 = arrayList10.iterator();
                                while (it2.hasNext()) {
                                    ReidPossessionPhase reidPossessionPhase2 = (ReidPossessionPhase) it2.next();
                                    // A holder tracklet with no boxes yields no phase boxes, which
                                    // fails the non-empty check below.
                                    Object list6 = linkedHashMap2.get(Integer.valueOf(reidPossessionPhase2.getTrackletId()));
                                    if (list6 == null) {
                                        list6 = v.i;
                                    }
                                    Iterable iterable = (List) list6;
                                    ArrayList arrayList11 = new ArrayList();
                                    for (Object obj9 : iterable) {
                                        PixelBox pixelBox4 = (PixelBox) obj9;
                                        // Phase boxes are the holder track's boxes from the phase
                                        // start through its last observed frame, inclusive.
                                        if (reidPossessionPhase2.getStartFrame() <= pixelBox4.getFrame() && pixelBox4.getFrame() <= reidPossessionPhase2.getLastObservedFrame()) {
                                            arrayList11.add(obj9);
                                        }
                                    }
                                    // Frames between the end of the holder's phase and this track's first box
                                    int frame = ((PixelBox) n_2.k0(sortedWithComparator)).getFrame() - reidPossessionPhase2.getLastObservedFrame();
                                    // A phase on the candidate's own track is skipped; only a
                                    // different track can be a predecessor.
                                    if (reidPossessionPhase2.getTrackletId() != iIntValue) {
                                        int roundToInt = a_2.O(d * 0.75d);
                                        // The gap must be 1 to 0.75·d frames and the two boxes
                                        // must be within 1.2 by normalizedCenterDistance. For
                                        // example, with d = 30, a phase last seen at frame 100 and
                                        // a candidate first boxed at frame 110 give a gap of 10,
                                        // inside the limit of about 22.
                                        if (1 <= frame && frame <= roundToInt && !arrayList11.isEmpty() && PlayerReidFeatures.INSTANCE.normalizedCenterDistance((PixelBox) n_2.r0(arrayList11), (PixelBox) n_2.k0(sortedWithComparator)) <= 1.2d) {
                                            int usableCount = 0;
                                            Iterator it3 = arrayList11.iterator();
                                            while (it3.hasNext()) {
                                                PixelBox pixelBox5 = (PixelBox) it3.next();
                                                PlayerReidFeatures playerReidFeatures3 = PlayerReidFeatures.INSTANCE;
                                                List list7 = (List) linkedHashMap.get(Integer.valueOf(pixelBox5.getFrame()));
                                                if (list7 == null) {
                                                    list7 = v.i;
                                                }
                                                if (playerReidFeatures3.identityCropQuality(pixelBox5, list7).getUsable()) {
                                                    usableCount++;
                                                }
                                            }
                                            // With three or more usable holder crops, both the
                                            // holder tracklet and the candidate are requested.
                                            if (usableCount >= 3) {
                                                linkedHashSet2.add("observed_holder_predecessor_gap");
                                                arrayList5.add(Integer.valueOf(reidPossessionPhase2.getTrackletId()));
                                                arrayList5.add(Integer.valueOf(iIntValue));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!linkedHashSet2.isEmpty()) {
                        // Only events with at least one reason get an entry. A later event with
                        // the same event id replaces the earlier entry.
                        linkedHashMap3.put(Integer.valueOf(playerIdentityEvent.getEventId()), new EventReidRequest(n_2.E0(linkedHashSet2), n_2.E0(arrayList5), identitySearchAnchor));
                    }
                }
            }
        }
        return linkedHashMap3;
    }
}
