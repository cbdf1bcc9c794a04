/*
 * Indexes detections by frame for range lookups. The constructor drops predicted boxes, keeps only
 * boxes that are unlabelled or labelled "ball", and groups them per frame. The method between
 * returns, for a span of frames, each frame that holds at least one kept box, paired with its
 * boxes.
 */
package net.zaltalio.hoopclip.analysis;

import ca.v;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RimObservationIndex {
    public static final int $stable = 8;
    private final Map<Integer, List<PixelBox>> byFrame;

    public RimObservationIndex(List<PixelBox> list) {
        pa.j_2.e("detections", list);
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            PixelBox pixelBox = (PixelBox) obj;
            // A box passes only if it is not predicted and its label is either empty or exactly
            // "ball"; every other label is dropped.
            if (!pixelBox.isPredicted() && (pixelBox.getLabel().length() == 0 || pa.j_2.a(pixelBox.getLabel(), "ball"))) {
                arrayList.add(obj);
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj2 : arrayList) {
            Integer numValueOf = Integer.valueOf(((PixelBox) obj2).getFrame());
            Object arrayList2 = linkedHashMap.get(numValueOf);
            if (arrayList2 == null) {
                arrayList2 = new ArrayList();
                linkedHashMap.put(numValueOf, arrayList2);
            }
            ((List) arrayList2).add(obj2);
        }
        // Frames with no kept box have no key at all, so lookups for them return null.
        this.byFrame = linkedHashMap;
    }

    /**
     * Each integer yielded by the iterator built from i and i2 is looked up in the map. Frames
     * with no entry or an empty list are left out, so the result can be shorter than the span.
     */
    public final List<kotlin.Pair<Integer, List<PixelBox>>> between(int i, int i2) {
        Object objEmptyList;
        // Bounds given in reverse order return at once without any lookup.
        if (i > i2) {
            return v.i;
        }
        Iterable iterableRangeTo = new ua.g_2(i, i2, 1);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterableRangeTo.iterator();
        while (it.hasNext()) {
            int iNextInt = ((ua.f_2) it).nextInt();
            List<PixelBox> list = this.byFrame.get(Integer.valueOf(iNextInt));
            if (list == null || list.isEmpty()) {
                objEmptyList = null;
            } else {
                objEmptyList = new kotlin.Pair<>(Integer.valueOf(iNextInt), list);
            }
            if (objEmptyList != null) {
                arrayList.add(objEmptyList);
            }
        }
        return arrayList;
    }
}
