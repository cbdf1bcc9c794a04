// Adapter: kotlinx.coroutines.CoroutineScope under its R8 name (see db.c_2 for the class).
package ya;

public interface t_2 extends kotlinx.coroutines.CoroutineScope {
}
