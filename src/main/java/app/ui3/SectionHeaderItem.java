/*
 * Grid entry for a section; its key is "section-" plus the section number, so section 3 gives
 * "section-3".
 */
package app.ui3;

public final class SectionHeaderItem implements Keyed {
    public final int section;
    public final int count;

    public SectionHeaderItem(int section, int count) {
        this.section = section;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionHeaderItem)) {
            return false;
        }
        SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) other;
        if (this.section != sectionHeaderItem.section) {
            return false;
        }
        // Equality compares both section and count, but getKey uses only section, so two headers
        // for one section with different counts share a key while being unequal.
        return this.count == sectionHeaderItem.count;
    }

    @Override
    public final String getKey() {
        return "section-" + this.section;
    }

    @Override
    public final int hashCode() {
        // The hash is section * 31 + count; (2, 5) gives 67.
        return (Integer.hashCode(this.section) * 31) + Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "Header(section=" + this.section + ", count=" + this.count + ")";
    }
}
