// Adapter: kotlin.coroutines.ContinuationInterceptor.Key under its renamed name (fa.h_2 looks it up as the real key).
package fa;

public final class d_2 implements kotlin.coroutines.CoroutineContext.Key {
    public static final d_2 i = new d_2();

    private d_2() {
    }
}
