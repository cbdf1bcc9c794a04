/*
 * Immutable pair of a source and a timeline, both stored as given without null checks.
 */
package app.export;

import z7.x0_2;

public final class ExportSources {
    public final x0_2 source;
    public final ya.g_2 timeline;

    public ExportSources(final x0_2 source, final ya.g_2 timeline) {
        this.source = source;
        this.timeline = timeline;
    }
}
