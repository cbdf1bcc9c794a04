// Stand-in: the block the Compose runtime's R8-merged lambda is built with (SessionAction's kind 0
// keeps it and runs it as its body).
package app.capture;

public interface CaptureClock extends kotlin.jvm.functions.Function0<Object> {
}
