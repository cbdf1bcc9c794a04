// Adapter: kotlin.coroutines.CoroutineContext.Element under its renamed name.
package fa;

public interface f_2 extends h_2, kotlin.coroutines.CoroutineContext.Element {
}
