/*
 * Places a popup vertically. It lines up the point that anchorAlignment picks within the anchor's
 * height with the point that menuAlignment picks within the menu height, then adds offset. Unlike
 * the horizontal case, no layout direction is involved. equals and hashCode use both alignments
 * and the offset.
 */
package app.menu;

import q2.h_2;

public final class VerticalPopupPosition implements VerticalPositionProvider {
    public final h_2 menuAlignment;
    public final h_2 anchorAlignment;
    public final int offset;

    public VerticalPopupPosition(h_2 menuAlignment, h_2 anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(j4.i_2 anchorBounds, long windowSize, int menuHeight) {
        j4.i_2 bounds = anchorBounds;
        int height = bounds.a();
        int anchorOffset = this.anchorAlignment.a(0, height);
        int menuOffset = this.menuAlignment.a(0, menuHeight);
        int y = bounds.b;
        // Example: bounds.b is 50 and the height is 40. If anchorAlignment gives 40, menuAlignment
        // gives 0 for a 120-tall menu and offset is 8, the result is 50+40-0+8 = 98.
        int result = y + anchorOffset - menuOffset;
        int extraOffset = this.offset;
        return result + extraOffset;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerticalPopupPosition) {
                VerticalPopupPosition that = (VerticalPopupPosition) other;
                if (this.menuAlignment.equals(that.menuAlignment) && this.anchorAlignment.equals(that.anchorAlignment) && this.offset == that.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int menuHash = Float.hashCode(this.menuAlignment.a);
        return (Integer.hashCode(this.offset) + a8.d_2.a(this.anchorAlignment.a, menuHash * 31, 31));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Vertical(menuAlignment=");
        builder.append(this.menuAlignment);
        builder.append(", anchorAlignment=");
        builder.append(this.anchorAlignment);
        builder.append(", offset=");
        return a8.d_2.k(builder, this.offset, ')');
    }
}
