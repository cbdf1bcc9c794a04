// Adapter: androidx.compose.runtime.snapshots.Snapshot under an invented name (the real snapshot in real).
package app.snapshot

class Snapshot(@JvmField val real: androidx.compose.runtime.snapshots.Snapshot)
