package content;

import java.util.List;

import app.ui4.ProfileDestination;

/**
 * The pages the settings screen's about rows can open, in the order of ProfileDestination.
 */
public final class AboutEntries {
    public static final List entries = ProfileDestination.getEntries();

    private AboutEntries() {
    }
}
