// Adapter: kotlin.reflect.KProperty under its renamed name (a callable whose reflected form it can give).
package va;

public interface d_2 extends a_2 {
}
