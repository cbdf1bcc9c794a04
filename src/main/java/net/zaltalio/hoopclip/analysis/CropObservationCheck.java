package net.zaltalio.hoopclip.analysis;

import kotlin.jvm.functions.Function1;

public final class CropObservationCheck implements Function1 {
    public final int kind;
    public final int index;
    
    /**
     * Arguments arrive as (index, kind), the reverse of the field order.
     */
    public CropObservationCheck(int index, int kind) {
        super();
        this.kind = kind;
        this.index = index;
    }
    
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object item) {
        // A null item throws NullPointerException on unboxing. Kind 0 tests containsIndex; any
        // other kind tests excludesIndex.
        int value = (Integer) item;
        boolean result;
        switch (kind) {
            case 0:
                result = CropObservations.containsIndex(index, value);
                break;
            default:
                result = CropObservations.excludesIndex(index, value);
                break;
        }
        return result;
    }
}
