// Adapter: an R8 group of Function0 lambdas in the Compose runtime's package. Ids 4 and 11 are empty
// ({ }): a dialog's dismiss that does nothing, a tap that has none. (Id 2, ContentLambda's saveable
// holder factory, is not written here.)
package e2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    public final int $r8$classId;

    public f0_2(int i) {
        this.$r8$classId = i;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
