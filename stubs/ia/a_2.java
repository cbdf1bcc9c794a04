// Adapter: kotlin.enums.EnumEntries under its renamed name (the list itself is ia.b_2).
package ia;

public interface a_2 extends kotlin.enums.EnumEntries {
}
