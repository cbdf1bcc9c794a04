/*
 * Places a popup horizontally. It lines up the point that anchorAlignment picks across the
 * anchor's width with the point that menuAlignment picks across the menu width. It then adds
 * offset in Ltr and subtracts it otherwise. equals and hashCode both use the two alignments and
 * the offset.
 */
package app.menu;

import q2.g_2;

public final class HorizontalPopupPosition implements HorizontalPositionProvider {
    public final g_2 menuAlignment;
    public final g_2 anchorAlignment;
    public final int offset;

    public HorizontalPopupPosition(g_2 menuAlignment, g_2 anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(j4.i_2 anchorBounds, long windowSize, int menuWidth, j4.k_2 layoutDirection) {
        int anchorRight = anchorBounds.c;
        int anchorLeft = anchorBounds.a;
        int anchorWidth = anchorRight - anchorLeft;
        int fallback = 0;
        g_2 anchorAlign = this.anchorAlignment;
        int anchorAligned = anchorAlign.a(fallback, anchorWidth, layoutDirection);
        g_2 menuAlign = this.menuAlignment;
        int menuAligned = menuAlign.a(fallback, menuWidth, layoutDirection);
        // Example: the anchor spans 100 to 300, so its width is 200. If anchorAlign.a gives 200
        // and menuAlign.a gives 80, the position is 100+200-80 = 220. An offset of 16 then yields
        // 236 in Ltr or 204 otherwise.
        int position = anchorLeft + anchorAligned - menuAligned;
        int offsetX = this.offset;
        int finalX = position;
        if (layoutDirection != j4.k_2.Ltr) {
            finalX -= offsetX;
        } else {
            finalX += offsetX;
        }
        return finalX;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalPopupPosition) {
                HorizontalPopupPosition that = (HorizontalPopupPosition) other;
                if (this.menuAlignment.equals(that.menuAlignment) && this.anchorAlignment.equals(that.anchorAlignment) && this.offset == that.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes menuAlignment.a with anchorAlignment.a through a8.d_2.a using multiplier 31, then
        // adds the offset's hash.
        int menuHash = Float.hashCode(this.menuAlignment.a);
        return (Integer.hashCode(this.offset) + a8.d_2.a(this.anchorAlignment.a, menuHash * 31, 31));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Horizontal(menuAlignment=");
        builder.append(this.menuAlignment);
        builder.append(", anchorAlignment=");
        builder.append(this.anchorAlignment);
        builder.append(", offset=");
        return a8.d_2.k(builder, this.offset, ')');
    }
}
