// Adapter name: Compose's PointerInputScope under the renamed name ImportVideoContinuation casts to.
package input

typealias FinishRecordingMutation = androidx.compose.ui.input.pointer.PointerInputScope
