package app.guide

/** Where the recording guide is opened from: before the first recording, or from the settings. */
enum class GuideStep { FIRST_START, SETTINGS }

typealias GuideEntry = GuideStep
