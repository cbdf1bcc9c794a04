// Adapter: material3's text field input phase (androidx.compose.material3.internal.InputPhase, internal to
// material3) under the name the in-tree text field pieces use.
package app.menu;

public enum FieldFocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
