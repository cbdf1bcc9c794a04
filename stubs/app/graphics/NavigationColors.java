// Adapter: Color.Unspecified (packed 16L) under the renamed name the navigation items read: a colour
// left at it takes the item's default colour.
package app.graphics;

public final class NavigationColors {
    private NavigationColors() {}

    public static final long defaultColor = 16L;
}
