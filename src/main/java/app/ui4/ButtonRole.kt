package app.ui4

/** How a dialog button is drawn: Destructive in red, Dismiss light, Default bold. */
enum class ButtonRole { Default, Destructive, Dismiss }
