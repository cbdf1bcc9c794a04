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
        // A null item throws NullPointerException on unboxing. Kind 0 tests a frame below index (the
        // low edge of the reference span); any other kind a frame above it (the high edge).
        int value = (Integer) item;
        boolean result;
        switch (kind) {
            case 0:
                result = value < index;
                break;
            default:
                result = value > index;
                break;
        }
        return result;
    }
}
