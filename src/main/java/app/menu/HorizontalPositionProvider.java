/*
 * Computes a popup's x position from anchor bounds, window size, menu width and direction.
 */
package app.menu;

public interface HorizontalPositionProvider {
    int position(j4.i_2 anchorBounds, long windowSize, int menuWidth, j4.k_2 layoutDirection);
}
