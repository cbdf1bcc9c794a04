/*
 * Two search-radius modes, LEGACY and COVARIANCE; getEntries returns $ENTRIES, built once from
 * values().
 */
package net.zaltalio.hoopclip.analysis;

import a.a_2;

public enum SearchRadiusMode {
    LEGACY,
    COVARIANCE;

    private static final ia.a_2 $ENTRIES = a_2.u(values());

    public static ia.a_2 getEntries() {
        return $ENTRIES;
    }
}
