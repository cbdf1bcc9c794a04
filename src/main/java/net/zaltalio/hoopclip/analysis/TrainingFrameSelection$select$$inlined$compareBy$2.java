/*
 * Same release-cost comparison over captured frame indices as compareBy$1. TrainingFrameSelection
 * uses it for the fallback release search, so the two can be changed independently. Indices are
 * resolved against the list on every call.
 */
package net.zaltalio.hoopclip.analysis;

import collect.Closeables;

import java.util.Comparator;
import java.util.List;

public final class TrainingFrameSelection$select$$inlined$compareBy$2<T> implements Comparator {
    final /* synthetic */ List $frames$inlined;
    
    public TrainingFrameSelection$select$$inlined$compareBy$2(List list) {
        super();
        $frames$inlined = list;
    }
    
    @java.lang.Override
    public final int compare(Object a, Object b) {
        // A non-Number index throws ClassCastException; an index outside the list throws
        // IndexOutOfBoundsException.
        Double first = ((TrainingFrameCandidate) $frames$inlined.get(((Number) a).intValue())).getReleaseCost();
        return Closeables.compareValues(first,
                ((TrainingFrameCandidate) $frames$inlined.get(((Number) b).intValue())).getReleaseCost());
    }
}
