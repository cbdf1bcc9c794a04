package app.ui4

/** The subpages the settings screen can open in place of its list. */
enum class ProfileDestination { Capture, Guide, ClipLength, Terms, Privacy }
