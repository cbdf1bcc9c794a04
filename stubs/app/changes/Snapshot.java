// Stand-in: the Compose runtime's ChangeList (the changes a composer records to apply later). The
// real composer keeps its own; the renamed code only holds one and swaps it in and out.
package app.changes;

public final class Snapshot {
}
