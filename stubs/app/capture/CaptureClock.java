// Stand-in: the block the Compose runtime's R8-merged lambda is built with (SessionAction's kind 0
// takes it and does not keep it).
package app.capture;

public interface CaptureClock {
}
