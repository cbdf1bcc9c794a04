package app.capture;

// Stand-in: Compose runtime's slot-table Anchor (a marker for a group's position); callers only test
// for the type and hand it on.
public final class CaptureFlow {
}
