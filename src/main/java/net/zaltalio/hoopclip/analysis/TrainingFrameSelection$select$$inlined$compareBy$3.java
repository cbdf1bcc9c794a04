/*
 * Compares two frame indices by the set costs of the candidates they point at in the captured
 * list, via Closeables.compareValues. TrainingFrameSelection uses it as the first key when
 * choosing the set frame.
 */
package net.zaltalio.hoopclip.analysis;

import collect.Closeables;

import java.util.Comparator;
import java.util.List;

public final class TrainingFrameSelection$select$$inlined$compareBy$3<T> implements Comparator {
    final /* synthetic */ List $frames$inlined;
    
    public TrainingFrameSelection$select$$inlined$compareBy$3(List list) {
        super();
        $frames$inlined = list;
    }
    
    @java.lang.Override
    public final int compare(Object a, Object b) {
        // A non-Number index throws ClassCastException; an index outside the list throws
        // IndexOutOfBoundsException.
        Double first = ((TrainingFrameCandidate) $frames$inlined.get(((Number) a).intValue())).getSetCost();
        return Closeables.compareValues(first,
                ((TrainingFrameCandidate) $frames$inlined.get(((Number) b).intValue())).getSetCost());
    }
}
