/*
 * Breaks ties left by the wrapped comparator by comparing the candidates' time. In
 * TrainingFrameSelection it wraps compareBy$3, so set frames with equal set costs, such as 0.2 at
 * times 0.7 and 0.5, are decided by time.
 */
package net.zaltalio.hoopclip.analysis;

import collect.Closeables;

import java.util.Comparator;
import java.util.List;

public final class TrainingFrameSelection$select$$inlined$thenBy$3<T> implements Comparator {
    final /* synthetic */ Comparator $this_thenBy;
    final /* synthetic */ List $frames$inlined;
    
    public TrainingFrameSelection$select$$inlined$thenBy$3(Comparator $receiver, List list) {
        super();
        $this_thenBy = $receiver;
        $frames$inlined = list;
    }
    
    @java.lang.Override
    public final int compare(Object a, Object b) {
        // Time is read only when the wrapped comparator reports equality; otherwise its answer is
        // returned as is.
        int previous = $this_thenBy.compare(a, b);
        if (previous != 0) {
            return previous;
        }
        Double first = ((TrainingFrameCandidate) $frames$inlined.get(((Number) a).intValue())).getTime();
        return Closeables.compareValues(first,
                ((TrainingFrameCandidate) $frames$inlined.get(((Number) b).intValue())).getTime());
    }
}
