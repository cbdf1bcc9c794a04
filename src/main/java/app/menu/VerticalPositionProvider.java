/*
 * Computes a popup's y position from anchor bounds, window size and menu height.
 */
package app.menu;

public interface VerticalPositionProvider {
    int position(j4.i_2 anchorBounds, long windowSize, int menuHeight);
}
