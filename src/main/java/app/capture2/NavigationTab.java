package app.capture2;

/**
 * Where the recording guide (TabScreen, app.guide.GuideScreen) is opened from: before the first
 * recording (FIRST_START, with a skip button), from the settings (SETTINGS, a finish button only) or
 * from the home screen's steps card (BROWSE).
 */
public enum NavigationTab {
    FIRST_START,
    SETTINGS,
    BROWSE,
}
