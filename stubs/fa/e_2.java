// Adapter: kotlin.coroutines.ContinuationInterceptor under its renamed name.
package fa;

public interface e_2 extends f_2, kotlin.coroutines.ContinuationInterceptor {
}
