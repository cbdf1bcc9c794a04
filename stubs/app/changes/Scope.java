// Stand-in: the Compose runtime's ChangeListWriter as the renamed code reads it: the change list being
// written (current) and whether a root group is started implicitly (enabled).
package app.changes;

public final class Scope {
    public Snapshot current;
    public boolean enabled = true;
}
