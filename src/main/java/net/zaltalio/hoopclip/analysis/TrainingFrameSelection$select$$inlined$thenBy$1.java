/*
 * Breaks ties left by the wrapped comparator. Only when that comparator returns 0 are the two
 * indices compared by their candidates' time. In TrainingFrameSelection it wraps compareBy$1, so
 * two releases both costing 0.4 at times 1.2 and 0.9 are decided by those times.
 */
package net.zaltalio.hoopclip.analysis;

import collect.Closeables;

import java.util.Comparator;
import java.util.List;

public final class TrainingFrameSelection$select$$inlined$thenBy$1<T> implements Comparator {
    final /* synthetic */ Comparator $this_thenBy;
    final /* synthetic */ List $frames$inlined;
    
    public TrainingFrameSelection$select$$inlined$thenBy$1(Comparator $receiver, List list) {
        super();
        $this_thenBy = $receiver;
        $frames$inlined = list;
    }
    
    @java.lang.Override
    public final int compare(Object a, Object b) {
        // The wrapped comparator runs first, and its nonzero result stands unchanged, so time
        // never overrides a cost difference.
        int previous = $this_thenBy.compare(a, b);
        if (previous != 0) {
            return previous;
        }
        Double first = ((TrainingFrameCandidate) $frames$inlined.get(((Number) a).intValue())).getTime();
        return Closeables.compareValues(first,
                ((TrainingFrameCandidate) $frames$inlined.get(((Number) b).intValue())).getTime());
    }
}
