// Adapter: kotlinx.coroutines.CoroutineScope under a renamed name (see db.c_2 for the class).
package app.coroutines;

public interface t_2 extends kotlinx.coroutines.CoroutineScope {
}
