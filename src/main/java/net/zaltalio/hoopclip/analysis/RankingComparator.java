/*
 * Exposes four comparison routines as one two-argument function, picked by kind: 0 compares
 * HolderStats and 2 compares Candidate values through ThreetwoHolderFallback, 1 compares
 * WindowOwner values through OnlineReleaseHistory, and any other kind compares
 * ThreetwoPoseGate.Ranked values. The int result is boxed and returned, so callers read its sign
 * as they would a Comparator's.
 */
package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function2;

public final class RankingComparator implements Function2 {
    public final int kind;
    
    public RankingComparator(int kind) {
        this.kind = kind;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object first, java.lang.Object second) {
        int result;
        switch (kind) {
            case 0:
                result = ThreetwoHolderFallback.compareStats((ThreetwoHolderFallback.HolderStats) first,
                        (ThreetwoHolderFallback.HolderStats) second);
                break;
            case 1:
                result = OnlineReleaseHistory.compareOwners((WindowOwner) first, (WindowOwner) second);
                break;
            case 2:
                result = ThreetwoHolderFallback.compareCandidates((ThreetwoHolderFallback.Candidate) first,
                        (ThreetwoHolderFallback.Candidate) second);
                break;
            // Any kind other than 0, 1 and 2 lands here, so an unexpected kind casts both
            // arguments to Ranked and throws ClassCastException if they are anything else.
            default:
                result = ThreetwoPoseGate.compareRanked((ThreetwoPoseGate.Ranked) first,
                        (ThreetwoPoseGate.Ranked) second);
                break;
        }
        return result;
    }
}
