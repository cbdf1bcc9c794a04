// Replacement: the Compose runtime's parsed source information of a group (ParsedSourceInformation), the
// type runtime.slots.StackTraceFrame takes and does not keep; no member is read.
package app.trace;

public final class SourceInfoData {
}
