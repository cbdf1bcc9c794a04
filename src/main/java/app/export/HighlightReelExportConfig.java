/*
 * Holds the intro and outro lengths and the long-edge limit as fields. The transition length, the
 * watermark opacity and the watermark ratios exist only as literals in hashCode and toString.
 */
package app.export;

import hashing.HashAndAppendHelper;

// Fixed export settings; every instance is equal and toString lists the values.
public final class HighlightReelExportConfig {
    public final long introDurationMs = 2000L;
    public final long outroDurationMs = 1800L;
    public final int maxLongEdge = 1920;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HighlightReelExportConfig) {
                // Each check compares a literal with itself and cannot fail, so any other
                // HighlightReelExportConfig is equal and only the type test can return false.
                if (!Float.valueOf(0.88F).equals(Float.valueOf(0.88F))) {
                    return false;
                }
                if (!Float.valueOf(0.045F).equals(Float.valueOf(0.045F))) {
                    return false;
                }
                if (!Float.valueOf(0.27F).equals(Float.valueOf(0.27F))) {
                    return false;
                }
                if (!Float.valueOf(0.095F).equals(Float.valueOf(0.095F))) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Built entirely from literals, so every instance has the same hash, consistent with
        // equals treating all instances as equal.
        return Integer.valueOf(1920).hashCode()
                + HashAndAppendHelper.hashFloat(0.095F,
                HashAndAppendHelper.hashFloat(0.27F,
                        HashAndAppendHelper.hashFloat(0.045F,
                                HashAndAppendHelper.hashFloat(0.88F,
                                        HashAndAppendHelper.hashLong(120L,
                                                HashAndAppendHelper.hashLong(1800L, Long.hashCode(2000L) * 31, 31),
                                                31),
                                        31),
                                31),
                        31),
                        31);
    }

    @Override
    public final String toString() {
        // The string is fixed text and does not read the fields, so a changed field value must
        // also be edited here and in hashCode.
        return "HighlightReelExportConfiguration(introDurationMs=2000, outroDurationMs=1800, transitionDurationMs=120, watermarkOpacity=0.88, watermarkMarginRatio=0.045, watermarkWidthRatio=0.27, watermarkHeightRatio=0.095, maxLongEdge=1920)";
    }
}
