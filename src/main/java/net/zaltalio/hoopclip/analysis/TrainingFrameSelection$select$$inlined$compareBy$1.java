/*
 * Compares two frame indices by the release costs of the TrainingFrameCandidates they point at in
 * the captured list, using Closeables.compareValues. Indices are looked up on every comparison, so
 * the list must stay unchanged while it is in use.
 */
package net.zaltalio.hoopclip.analysis;

import collect.Closeables;

import java.util.Comparator;
import java.util.List;

public final class TrainingFrameSelection$select$$inlined$compareBy$1<T> implements Comparator {
    final /* synthetic */ List $frames$inlined;
    
    public TrainingFrameSelection$select$$inlined$compareBy$1(List list) {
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
