// Adapter: kotlin.coroutines.Continuation under a renamed name (the type is fa.c_2).
package suspending;

public interface Resumable extends fa.c_2 {
}
