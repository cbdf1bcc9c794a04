package ui;

/** How Components.AppDialog shows its confirm button: Destructive in the danger colour, Dismiss as a plain acknowledgement. */
public enum DialogMode {
    Destructive,
    Dismiss
}
