// Adapter: kotlinx.coroutines.CoroutineScope under the name tasks.TaskScope (app.coroutines.CoroutineScope extends it).
package tasks;

public interface TaskScope extends ya.t_2 {
}
