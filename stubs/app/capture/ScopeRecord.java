// Stand-in: a composer's saved recompose-scope state as the runtime's R8-merged lambda swaps it in and
// out (held, never read).
package app.capture;

public final class ScopeRecord {
}
