// Stand-in: the Compose runtime's SlotTable as a composer's saved insert table; the renamed code only
// saves, clears and restores the reference.
package app.table;

public final class SlotTable {
}
