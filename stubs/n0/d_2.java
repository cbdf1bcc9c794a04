// Adapter: a Kotlin function as androidx.arch.core.util.Function (ProcessCameraProvider.getInstance's mapping).
package n0;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function {
    public final Function1 a;
    public final int b;

    public d_2(Function1 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object apply(Object input) {
        return a.invoke(input);
    }
}
