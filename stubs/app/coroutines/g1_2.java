// Adapter: kotlinx.coroutines.ThreadContextElement under its renamed name.
package app.coroutines;

public interface g1_2 extends kotlinx.coroutines.ThreadContextElement<Object> {
}
