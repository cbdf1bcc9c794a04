// Replacement: material3's internal TextFieldType (a filled or an outlined text field), whose switch map
// app.menu.SwitchMapHolder builds.
package app.menu;

public enum MenuKind {
    Filled,
    Outlined
}
